/*
 * Commission info for a request. Amount arrives as a string, not a number, and Status maps to
 * CommissionStatus.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class NSPKC2CPayCommissionInfoDto(
    @SerializedName("RequestId")
    var requestId: String? = null,
    @SerializedName("Amount")
    var amount: String? = null,
    @SerializedName("Status")
    var status: CommissionStatus? = null
)
