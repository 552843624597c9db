/*
 * Gson model for the Min and Max amount bounds, read as doubles.
 */
package limits

import com.google.gson.annotations.SerializedName

data class AmountLimitDto(
    @SerializedName("Min")
    var minLimit: Double,

    @SerializedName("Max")
    var maxLimit: Double
)
