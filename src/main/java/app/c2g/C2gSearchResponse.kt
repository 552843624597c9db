/*
 * Gson model of a search reply: an active-search flag, the Uin, a timestamp, a ResultStatus from
 * the sms package, and the matching C2gChargeInfo items.
 */
package app.c2g

import app.sms.ResultStatus
import java.util.Date
import com.google.gson.annotations.SerializedName

data class C2gSearchResponse(
    @SerializedName("HasActiveSearch") val hasActiveSearch: Boolean,
    @SerializedName("Uin") val uin: String?,
    @SerializedName("Timestamp") val timestamp: Date?,
    @SerializedName("Status") val status: ResultStatus?,
    @SerializedName("Items") val items: List<C2gChargeInfo>
)
