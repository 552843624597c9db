package bankaccounts

import com.google.gson.annotations.SerializedName as c
import app.notice.ActionCard

/**
 * The code is always REPLACEMENT_RECOMMENDATION; data defaults to null.
 */
class ReplacementRecommendation(
    @c("Data") val data: ActionCard? = null
) : CodeHolder(REPLACEMENT_RECOMMENDATION) {

    companion object {
        const val REPLACEMENT_RECOMMENDATION = "ReplacementRecommendation"
    }
}
