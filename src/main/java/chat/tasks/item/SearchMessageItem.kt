/*
 * Wraps a message search hit from a chat that is not archived as a ChatTaskItem row tagged
 * SearchResultMessage. The SearchResult is converted by toChatMessage() and every listener is
 * forwarded to the base item. The overrides base row identity, avatar and author name on the last
 * message of the converted data.
 */
package chat.tasks.item

import android.graphics.drawable.Drawable
import app.injection.support.AvatarPlaceholder
import welrera.ru.bl.chat.search.SearchResult
import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent
import java.util.UUID

class SearchMessageItem(
    private val searchResult: SearchResult,
    val searchRequestId: String,
    private val viewEventListener: (TasksEvent) -> Unit,
    private val viewArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewArchiveReturnDialogEventListener: (TasksEvent) -> Unit,
    private val viewMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewSelectedMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewDeselectMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    baseUrl: String
) : ChatTaskItem(
    searchResult.toChatMessage(),
    baseUrl,
    viewEventListener = viewEventListener,
    viewArchiveDialogEventListener = viewArchiveDialogEventListener,
    viewArchiveReturnDialogEventListener = viewArchiveReturnDialogEventListener,
    viewMassTransferArchiveDialogEventListener = viewMassTransferArchiveDialogEventListener,
    viewDeselectMassTransferArchiveDialogEventListener = viewDeselectMassTransferArchiveDialogEventListener,
    viewSelectedMassTransferArchiveDialogEventListener = viewSelectedMassTransferArchiveDialogEventListener,
    viewType = ChatTaskViewType.SearchResultMessage
) {

    /**
     * Comes straight from the search result's header taskId.
     */
    val chatId: String
        get() = searchResult.header.taskId

    /**
     * Only another SearchMessageItem can match. The match is on the last message's id, text and
     * author id, plus the shown author name and the task status. Editing the text alone therefore
     * makes two items unequal, while searchRequestId plays no part.
     */
    override fun isSameItem(item: ListItem): Boolean {
        return if (item is SearchMessageItem) {
            task.lastMessage?.id == item.task.lastMessage?.id &&
                    task.lastMessage?.text == item.task.lastMessage?.text &&
                    task.lastMessage?.author?.id == item.task.lastMessage?.author?.id &&
                    userName == item.userName &&
                    task.status == item.task.status
        } else {
            false
        }
    }

    /**
     * A parseable UUID id gives its most significant 64 bits ANDed with Long.MAX_VALUE. For
     * example, high bits 0x8000000000000001 become 1. A null or empty id, or any throw while
     * parsing, uses the base item's id instead.
     */
    override val itemId: Long
        get() = try {
            if (task.lastMessage?.id.isNullOrEmpty()) {
                super.itemId
            } else {
                UUID.fromString(task.lastMessage?.id).mostSignificantBits and Long.MAX_VALUE
            }
        } catch (t: Throwable) {
            super.itemId
        }

    override val resolvedUrl: String
        get() = task.getLastMessageAvatarUrl(baseUrl)

    /**
     * A missing author or name falls back to an empty string for that part.
     */
    override val avatar: Drawable
        get() = AvatarPlaceholder(task.lastMessage?.author?.firstName ?: "", task.lastMessage?.author?.lastName ?: "").avatarDrawable

    override val userName: String
        get() = task.lastMessageAuthor

}
