/*
 * Result of a tax calculation read by Gson, giving the computed tax amount next to the amount,
 * flag and percent; every field is nullable.
 */
package b2b

import com.google.gson.annotations.SerializedName

data class CalculateB2BTaxResponse(
        @SerializedName("TaxAmount")
        val taxAmount: Double? = null,
        @SerializedName("Amount")
        val amount: Double? = null,
        @SerializedName("TakeTax")
        val takeTax: Boolean? = null,
        @SerializedName("TaxPercent")
        val taxPercent: Double? = null
)
