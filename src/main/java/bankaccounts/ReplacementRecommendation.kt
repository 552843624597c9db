/*
 * CodeHolder whose Code is always REPLACEMENT_RECOMMENDATION, carrying an optional ActionCard
 * under the JSON key "Data", null by default.
 */
package bankaccounts

import com.google.gson.annotations.SerializedName
import app.notice.ActionCard

class ReplacementRecommendation(
    @SerializedName("Data") val data: ActionCard? = null
) : CodeHolder(REPLACEMENT_RECOMMENDATION) {

    companion object {
        const val REPLACEMENT_RECOMMENDATION = "ReplacementRecommendation"
    }
}
