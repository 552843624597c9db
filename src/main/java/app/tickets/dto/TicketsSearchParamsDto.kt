/*
 * Gson request body for one page of ticket search results. pageNumber, pageSize and searchQuery
 * are required. Filters and sorting default to empty lists, which serialize as empty arrays and
 * are not omitted.
 */
package app.tickets.dto

import com.google.gson.annotations.SerializedName

data class TicketsSearchParamsDto(

    @SerializedName("pageNumber")
    private val pageNumber: Int,

    @SerializedName("pageSize")
    private val pageSize: Int,

    @SerializedName("searchQuery")
    private val searchQuery: String,

    @SerializedName("ticketFilters")
    private val ticketFilters: List<ClientTicketsFilterDto> = emptyList(),

    @SerializedName("sorting")
    private val sorting: List<ClientTicketsSortingDto> = emptyList()

)
