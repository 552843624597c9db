/*
 * Gson model for sorting tickets on a named field in a given direction.
 */
package app.tickets.dto

import com.google.gson.annotations.SerializedName

data class ClientTicketsSortingDto(

    @SerializedName("fieldName")
    private var fieldName: String? = null,

    @SerializedName("direction")
    private var direction: String? = null


)
