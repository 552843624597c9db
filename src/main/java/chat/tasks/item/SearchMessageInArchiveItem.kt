package chat.tasks.item

import android.graphics.drawable.Drawable
import app.injection.support.AvatarPlaceholder
import welrera.ru.bl.chat.search.SearchResult
import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent
import java.util.UUID

/**
 * Search hit for a message in an archived chat. The SearchResult is converted to a chat message
 * once, at construction, and tagged with the SearchResultMessageInArchive view type.
 */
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
     * Read from the search result header, not from the converted message.
     */
    val chatId: String
        get() = searchResult.header.chatId

    override fun isSameItem(item: ListItem): Boolean {
        // Only another archived-message hit can match. A SearchMessageItem with the same message
        // id counts as a different item.
        return if (item is SearchMessageInArchiveItem) {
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
                // Masking clears the sign bit so the id is never negative. For example, upper 64
                // bits of all ones (-1) become Long.MAX_VALUE. Ids that differ only in the lower
                // 64 bits, or only in the sign bit, collide.
                UUID.fromString(task.message?.id).mostSignificantBits and Long.MAX_VALUE
            }
        } catch (t: Throwable) {
            // A message id that is not a UUID makes fromString throw, so the inherited id is used
            // instead.
            super.itemId
        }

    override fun getResolvedUrl(): String {
        return task.resolveUrl(baseUrl)
    }

    override fun getAvatar(): Drawable? {
        // A missing author first or last name is passed as an empty string.
        return AvatarPlaceholder(task.message?.author?.firstName ?: "", task.message?.author?.lastName ?: "").avatarDrawable
    }

    override val userName: String
        get() = task.userName

}
