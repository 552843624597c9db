/*
 * Two view events for a ticket attachment: download it by URL, name and type, or open a local
 * File.
 */
package welrera.ru.commonapp.ui.chat.tickets.view

import java.io.File

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class TicketFileAction : ViewEvent {

    data class DownloadFile(
        val url: String,
        val fromMultiple: Boolean = false,
        val nameFile: String,
        val type: String,
    ) : TicketFileAction()

    data class OpenFile(val file: File) : TicketFileAction()
}
