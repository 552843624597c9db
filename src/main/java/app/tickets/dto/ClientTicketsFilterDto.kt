/*
 * Gson model for one ticket filter: a field name with its list of operator/value conditions.
 */
package app.tickets.dto

import com.google.gson.annotations.SerializedName

data class ClientTicketsFilterDto(

    @SerializedName("fieldName")
    private var fieldName: String? = null,

    @SerializedName("filters")
    private var filters: List<ClientTicketsFilterValueDto>? = null

)
