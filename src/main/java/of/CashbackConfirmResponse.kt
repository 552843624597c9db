/*
 * Gson reads the Id string and Success flag of a confirmation reply here.
 */
package of

import com.google.gson.annotations.SerializedName

data class CashbackConfirmResponse(
    @SerializedName("Id") val id: String,
    @SerializedName("Success") val success: Boolean
)
