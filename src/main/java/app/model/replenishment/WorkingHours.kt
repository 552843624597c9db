/*
 * Gson model of one schedule entry; opening and closing times stay raw, unparsed strings.
 */
package app.model.replenishment

import com.google.gson.annotations.SerializedName

data class WorkingHours(
    @SerializedName("weekday") val weekday: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("open") val open: String? = null,
    @SerializedName("close") val close: String? = null
)
