/*
 * Wraps a message search hit from an archived chat as a ChatTaskItem row. The SearchResult is
 * converted by toChatMessage(), the six listeners pass through unchanged, and the row gets the
 * view type SearchResultMessageInArchive. The overrides below take identity, avatar and author
 * name from the last message of the converted data.
 */
package chat.tasks.item

import android.graphics.drawable.Drawable
import app.injection.support.AvatarPlaceholder
import welrera.ru.bl.chat.search.SearchResult
import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent
import java.util.UUID

class SearchMessageInArchiveItem(
    private val searchResult: SearchResult,
    val searchRequestId: String,
    private val viewEventListener: (TasksEvent) -> Unit,
    private val viewArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewArchiveReturnDialogEventListener: (TasksEvent) -> Unit,
    private val viewMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewSelectedMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewDeselectMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    baseUrl: String,
) : ChatTaskItem(
    searchResult.toChatMessage(),
    baseUrl,
    viewEventListener = viewEventListener,
    viewArchiveDialogEventListener = viewArchiveDialogEventListener,
    viewArchiveReturnDialogEventListener = viewArchiveReturnDialogEventListener,
    viewMassTransferArchiveDialogEventListener = viewMassTransferArchiveDialogEventListener,
    viewDeselectMassTransferArchiveDialogEventListener = viewDeselectMassTransferArchiveDialogEventListener,
    viewSelectedMassTransferArchiveDialogEventListener = viewSelectedMassTransferArchiveDialogEventListener,
    viewType = ChatTaskViewType.SearchResultMessageInArchive
) {

    /**
     * Read from the search result's header, not from the converted data.
     */
    val chatId: String
        get() = searchResult.header.taskId

    /**
     * Only another in-archive message hit can match. A change in the last message's id, text or
     * author id, the shown author name or the task status makes the items unequal. searchRequestId
     * is not compared.
     */
    override fun isSameItem(item: ListItem): Boolean {
        return if (item is SearchMessageInArchiveItem) {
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
     * The id is the UUID's high 64 bits with the sign bit cleared, so it is never negative. For
     * example, 80000000-0000-0001-0000-000000000000 yields 1. A null or empty id, or one that
     * UUID.fromString throws on, falls back to the base item's id.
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
     * Each name becomes an empty string when the author or that name is null.
     */
    override val avatar: Drawable
        get() = AvatarPlaceholder(task.lastMessage?.author?.firstName ?: "", task.lastMessage?.author?.lastName ?: "").avatarDrawable

    override val userName: String
        get() = task.lastMessageAuthor

}
