package app.chat.model

import welrera.ru.bl.chat.messages.MessageState
import welrera.ru.bl.chat.model.message.ForwardedFile
import java.util.Locale

/**
 * A file attached to a chat message. A file received from the server has an id; a file picked by
 * the user and not yet uploaded has only a localPath until the upload returns its id.
 */
data class AttachedFile(
    var id: String = "",
    var name: String? = null,
    var size: Int? = null,
    var duration: Int? = null,
    var localPath: String? = null,
    var url: String = "",
    var state: MessageState = MessageState.UNKNOWN,
    var forwardedFile: ForwardedFile? = null
) {

    /** The file name shown in the message bubble. */
    val title: String
        get() = name ?: forwardedFile?.fileName ?: ""

    /** The file size as shown under the name, e.g. "12 КБ"; empty when the size is unknown. */
    val subtitle: String
        get() = size?.let { formatSize(it) } ?: ""

    companion object {
        private const val KB = 1024
        private const val MB = KB * 1024

        fun formatSize(bytes: Int): String = when {
            bytes >= MB -> String.format(Locale("ru"), "%.1f МБ", bytes.toDouble() / MB)
            bytes >= KB -> "${bytes / KB} КБ"
            else -> "$bytes Б"
        }

        /**
         * Address of an attached file on the messenger API: the file is looked up by the task
         * (theme) and the message it is attached to.
         */
        fun buildUrl(baseUrl: String, taskId: String, messageId: String, fileId: String): String =
            "${baseUrl.trimEnd('/')}/api/messenger/themes/$taskId/messages/$messageId/files/$fileId"
    }
}
