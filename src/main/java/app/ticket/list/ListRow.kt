/*
 * Defines the kinds of rows in a ticket list: one holding a ticket's display data, or a next-page
 * row that carries a loading flag.
 */
package app.ticket.list

import app.chat.tickets.TicketStatus
import app.tickets.FileTicketDataDto
import java.util.Date

sealed class ListRow {

    data class TicketRow(
        val id: String,
        val number: Int?,
        val state: TicketStatus,
        val omniState: String,
        val lastEditTime: Date?,
        val type: String,
        val comment: String?,
        val files: List<FileTicketDataDto>?
    ) : ListRow()

    data class NextPageRow(val isLoading: Boolean) : ListRow()

}
