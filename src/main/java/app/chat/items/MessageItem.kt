/*
 * Base for message rows: it wraps a message, keeps view-state flags, derives an id from the
 * message's UUIDs and turns attachment taps into download events.
 */
package app.chat.items

import android.view.View
import app.chat.model.AttachedFile
import welrera.ru.bl.chat.model.message.Message2
import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewType
import welrera.ru.commonapp.ui.chat.messages.viewModel.ChatMessagesEvent
import java.util.UUID

abstract class MessageItem(viewType: MessageViewType, val message: Message2, protected val baseUrl: String, private val viewEventListener: (ChatMessagesEvent) -> Unit) : ChatItem(viewType) {

    /**
     * These fields start at their defaults, and the subclasses' copy() does not carry them over.
     */
    var isExpanded: Boolean = false
    var isSelected: Boolean = false
    var timestamp: Long = 0
    var view: View? = null

    val chatId: String get() = message.taskId
    val messageId: String get() = message.id

    /**
     * Toggling isExpanded makes a row differ from its old version even when the message is the
     * same.
     */
    override fun isSameItem(item: ChatItem): Boolean {
        return item is MessageItem && isExpanded == item.isExpanded && message.isSameAs(item.message)
    }

    override fun itemId(): Long {
        return try {
            // Uses localId when it is non-empty, otherwise id. Masking clears the sign bit so the
            // id stays non-negative, and a string that is not a UUID falls back to the message
            // hash.
            val id = if (message.localId.isNotEmpty()) UUID.fromString(message.localId) else UUID.fromString(message.id)
            id.mostSignificantBits and 0x7fffffffffffffff
        } catch (t: Throwable) {
            message.hashCode().toLong()
        }
    }

    fun buildFileUrl(attachedFileId: String): String {
        return AttachedFile.buildUrl(baseUrl, chatId, messageId, attachedFileId)
    }

    fun openAttachment(attachedFile: AttachedFile, messageId: String, taskId: String) {
        viewEventListener(ChatMessagesEvent.StartFileDownload(fileUrl = buildFileUrl(attachedFile.id), fileName = attachedFile.title))
    }
}
