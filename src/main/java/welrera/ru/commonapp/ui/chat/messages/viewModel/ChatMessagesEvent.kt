/*
 * Closed set of events for the chat messages screen: errors, context menus, restored draft text,
 * chosen files, task cancellation, reopen notices, media chooser and dialog requests,
 * button-driven tasks and file downloads.
 */
package welrera.ru.commonapp.ui.chat.messages.viewModel

import app.chat.items.ChatItem
import app.chat.items.MessageItem
import app.files.ActFile
import welrera.ru.bl.chat.messages.MessageErrorCode
import fenvitec.FenviTecButtonInfo

sealed class ChatMessagesEvent {
    data class DisplayError(val errorCode: MessageErrorCode) : ChatMessagesEvent()
    data class ShowContextMenu(val item: MessageItem) : ChatMessagesEvent()
    data class LoadUnsentText(val text: String) : ChatMessagesEvent()
    data class MediaChooserFilesReceived(val files: List<ActFile>) : ChatMessagesEvent()
    data class CancelTask(val item: ChatItem) : ChatMessagesEvent()
    data class ShowReopenTaskNotification(val message: String) : ChatMessagesEvent()

    /**
     * Cases without payload are singleton objects, so a `when` over this sealed class can match
     * them directly.
     */
    object OpenMediaChooser : ChatMessagesEvent()
    object ShowDialog : ChatMessagesEvent()
    data class FenviTecTask(val buttonInfo: FenviTecButtonInfo) : ChatMessagesEvent()
    data class StartFileDownload(val fileUrl: String, val fileName: String) : ChatMessagesEvent()
}
