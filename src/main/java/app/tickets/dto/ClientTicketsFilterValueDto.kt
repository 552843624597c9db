/*
 * Gson model for one filter condition; the operator and value are both optional.
 */
package app.tickets.dto

import com.google.gson.annotations.SerializedName

data class ClientTicketsFilterValueDto(

    @SerializedName("operator")
    private var operator: String? = null,

    @SerializedName("value")
    private var value: String? = null

)
