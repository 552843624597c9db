/*
 * Commission result read by Gson; the rate accepts either the CommissionRate or the Commission key
 * and stays 0.0 when both are absent.
 */
package app.commission2

import com.google.gson.annotations.SerializedName

data class CalculateCommissionResponseDto(
    @SerializedName(value = "CommissionRate", alternate = ["Commission"])
    var commissionRate: Double = 0.0,

    @SerializedName("Error")
    var error: String? = null,

    @SerializedName("ErrorType")
    var errorType: String? = null
)
