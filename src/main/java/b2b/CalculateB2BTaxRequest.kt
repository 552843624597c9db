/*
 * Mutable request body for a tax calculation; the amount defaults to 0.0, takeTax to false and
 * taxPercent to null.
 */
package b2b

import com.google.gson.annotations.SerializedName

data class CalculateB2BTaxRequest(
        @SerializedName("Amount")
        var amount: Double = 0.0,
        @SerializedName("TakeTax")
        var takeTax: Boolean = false,
        @SerializedName("TaxPercent")
        var taxPercent: Double? = null
)
