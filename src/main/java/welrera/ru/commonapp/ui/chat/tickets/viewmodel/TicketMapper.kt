/*
 * Converts ticket DTOs one to one into list rows, keeping their order. Null id, state and type
 * become empty strings, the status comes from the state text, and the last-edit text is parsed as
 * UTC.
 */
package welrera.ru.commonapp.ui.chat.tickets.viewmodel

import app.chat.tickets.TicketStatus
import app.converter.Converter
import app.ticket.list.ListRow
import app.tickets.TicketDto

import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone

class TicketMapper : Converter<List<TicketDto>, List<ListRow>> {

    /**
     * По шаблону: yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
     */
    private fun parseDate(date: String?): Date? {
        // The quoted 'Z' is matched as plain text, not as a zone, so UTC must be set explicitly or
        // the time would be read in the default zone.
        val simpleDateFormat = SimpleDateFormat(yyyyMMdd_TIME_SSS_Z, Locale.ENGLISH)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Null input gives null; text that does not match the pattern makes parse throw, which
        // fails the whole convert call.
        return date?.let { simpleDateFormat.parse(it) }
    }

    /**
     * A null omniState becomes "", used both for the status lookup and as the shown state name.
     */
    private fun mapTicket(ticket: TicketDto) = ListRow.TicketRow(
        id = ticket.ticketId ?: "",
        number = ticket.number,
        state = TicketStatus.fromOmniState(ticket.omniState ?: ""),
        omniState = ticket.omniState ?: "",
        lastEditTime = parseDate(ticket.lastEditMskDateTime),
        type = ticket.ruType ?: "",
        comment = ticket.comment,
        files = ticket.files
    )

    private fun mapTickets(tickets: List<TicketDto>): List<ListRow> =
        LinkedList<ListRow>().apply {
            tickets.forEach { eachTicket ->
                add(mapTicket(eachTicket))
            }
        }

    override fun convert(input: List<TicketDto>): List<ListRow> = mapTickets(input)

    companion object {
        private const val yyyyMMdd_TIME_SSS_Z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }

}
