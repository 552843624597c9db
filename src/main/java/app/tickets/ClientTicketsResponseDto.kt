/*
 * Gson-mapped page of client tickets holding page number, page size, total count and the ticket
 * list. Every field is nullable and stays null when the JSON omits its key. Equality and hashing
 * cover all four fields, the private paging ones included, and tickets are compared through
 * TicketDto.equals.
 */
package app.tickets

import com.google.gson.annotations.SerializedName

class ClientTicketsResponseDto {

    @SerializedName("pageNumber")
    private var pageNumber: Int? = null

    @SerializedName("pageSize")
    private var pageSize: Int? = null

    @SerializedName("totalTicketCount")
    var totalTicketCount: Int? = null

    @SerializedName("tickets")
    var tickets: List<TicketDto>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientTicketsResponseDto) return false

        if (pageNumber != other.pageNumber) {
            return false
        }
        if (pageSize != other.pageSize) {
            return false
        }
        if (totalTicketCount != other.totalTicketCount) {
            return false
        }
        if (tickets != other.tickets) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 and counts null as 0. With only pageNumber=1 set,
        // the hash goes 1, 31, 961, 29791.
        var result = pageNumber?.hashCode() ?: 0
        result = 31 * result + (pageSize?.hashCode() ?: 0)
        result = 31 * result + (totalTicketCount?.hashCode() ?: 0)
        result = 31 * result + (tickets?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the tickets field under the label ticketsList, so search logs for that label.
     */
    override fun toString(): String {
        return "ClientTicketsResponseDto(pageNumber=$pageNumber, pageSize=$pageSize, totalTicketCount=$totalTicketCount, ticketsList=$tickets)"
    }

}
