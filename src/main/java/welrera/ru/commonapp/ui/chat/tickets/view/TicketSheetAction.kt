/*
 * One view event: open the ticket bottom sheet with a comment and its attached files.
 */
package welrera.ru.commonapp.ui.chat.tickets.view

import app.tickets.FileTicketDataDto

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class TicketSheetAction : ViewEvent {

    data class OpenTicketBottomSheet(
        val comment: String,
        val files: List<FileTicketDataDto>
    ) : TicketSheetAction()
}
