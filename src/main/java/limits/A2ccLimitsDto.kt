/*
 * Gson model pairing the A2ccLimits string list with a Min/Max AmountLimit object.
 */
package limits

import com.google.gson.annotations.SerializedName

data class A2ccLimitsDto(
    @SerializedName("A2ccLimits")
    var limits: List<String>,

    @SerializedName("AmountLimit")
    var amountLimit: AmountLimitDto
)
