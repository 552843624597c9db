package chat.tasks.item

import android.graphics.drawable.Drawable
import app.injection.support.AvatarPlaceholder
import welrera.ru.bl.chat.search.SearchResult
import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent
import java.util.UUID

/**
 * Search hit for a message in a chat outside the archive. The SearchResult is converted to a chat
 * message once, at construction, and tagged with the SearchResultMessage view type.
 */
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
     * Taken from the search result header rather than from the converted message.
     */
    val chatId: String
        get() = searchResult.header.chatId

    override fun isSameItem(item: ListItem): Boolean {
        // Only another SearchMessageItem can match. An archived hit for the same message id is
        // treated as a different item.
        return if (item is SearchMessageItem) {
            task.message?.id == item.task.message?.id &&
                    task.message?.text == item.task.message?.text &&
                    task.message?.author?.id == item.task.message?.author?.id &&
                    userName == item.userName &&
                    task.state == item.task.state
        } else {
            false
        }
    }

    override val itemId: Long
        get() = try {
            if (task.message?.id.isNullOrEmpty()) {
                super.itemId
            } else {
                // Masking with Long.MAX_VALUE drops the sign bit, so the id stays non-negative.
                // Upper 64 bits of -1 give Long.MAX_VALUE. Ids whose upper halves match apart from
                // the sign bit collide.
                UUID.fromString(task.message?.id).mostSignificantBits and Long.MAX_VALUE
            }
        } catch (t: Throwable) {
            // fromString throws for a message id that is not a UUID, and the inherited id is used
            // then.
            super.itemId
        }

    override fun getResolvedUrl(): String {
        return task.resolveUrl(baseUrl)
    }

    override fun getAvatar(): Drawable? {
        // A missing author name part becomes an empty string.
        return AvatarPlaceholder(task.message?.author?.firstName ?: "", task.message?.author?.lastName ?: "").avatarDrawable
    }

    override val userName: String
        get() = task.userName

}
