/*
 * Gson model pairing a recommendation with one correct and one wrong purpose example.
 */
package app.dto.payment

import com.google.gson.annotations.SerializedName

data class PaymentPurposeRecommendation(

        @SerializedName("Recommendation")
        val recommendation: Recommendation,

        @SerializedName("Correctly")
        val correctly: PaymentPurposeExample,

        @SerializedName("Wrong")
        val wrong: PaymentPurposeExample
)
