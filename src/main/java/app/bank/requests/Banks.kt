/*
 * Gson model for one list entry holding a nullable "MemberId".
 */
package app.bank.requests

import com.google.gson.annotations.SerializedName

data class Banks(
    @SerializedName("MemberId")
    val memberId: String? = null
)
