/*
 * Serializable holder passing a ticket's comment and files into the bottom sheet.
 */
package welrera.ru.commonapp.ui.chat.tickets.view

import app.tickets.FileTicketDataDto
import java.io.Serializable

internal data class TicketsBottomSheetArgs(
    val comment: String,
    val files: List<FileTicketDataDto>
) : Serializable
