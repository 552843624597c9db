/*
 * Holds the options for opening a chat's message screen as one Serializable value. Defaults are
 * empty strings, an empty list and false, except saveAndRestoreUnsentMessage, which defaults to
 * true. toMessagesParams maps the value onto ChatMessageParams field by field.
 */
package welrera.ru.commonapp.ui.chat.messages.view

import welrera.ru.bl.chat.messages.ChatMessageParams
import java.io.Serializable

/**
 * Because the class is Serializable, every new property must also have a serializable type, or
 * writing the object fails at run time.
 */
data class MessagesFragmentParams(
    val taskId: String = "",
    val messageText: String = "",
    val groupName: String = "",
    val isArchive: Boolean = false,
    val transferToArchiveDialog: Boolean = false,
    val transferToClosedDialog: Boolean = false,
    val tags: List<String> = emptyList(),
    val eventId: String = "",
    val eventMessage: String = "",
    val searchMessageId: String = "",
    val searchRequestId:String = "",
    val forwardFileId: String = "",
    val forwardFileName: String = "",
    val forwardFromTaskId: String = "",
    val forwardFromMessageId: String = "",
    val saveAndRestoreUnsentMessage: Boolean = true
) : Serializable {
    /**
     * The forward* fields are not copied into ChatMessageParams.
     */
    fun toMessagesParams(): ChatMessageParams =
        ChatMessageParams(
            taskId = taskId,
            messageText = messageText,
            groupName = groupName,
            isArchive = isArchive,
            transferToArchiveDialog = transferToArchiveDialog,
            transferToClosedDialog = transferToClosedDialog,
            tags = tags,
            eventId = eventId,
            eventMessage = eventMessage,
            searchMessageId = searchMessageId,
            searchRequestId = searchRequestId,
            saveAndRestoreUnsentMessage = saveAndRestoreUnsentMessage
        )
}
