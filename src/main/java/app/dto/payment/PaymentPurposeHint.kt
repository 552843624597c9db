/*
 * Gson model of a hint for a payment purpose: a validity flag plus text fields whose public
 * getters turn a null from JSON into an empty string.
 */
package app.dto.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentPurposeHint : Serializable {
    /**
     * The class has a no-argument constructor, so this stays false when the key is absent.
     */
    @SerializedName("IsValid")
    val isValid: Boolean = false

    /**
     * Kept nullable and private because Gson can write null here; callers read the non-null
     * getters below.
     */
    @SerializedName("RecomendationPaymentPurpose")
    private var rawRecommendationPaymentPurpose: String? = ""

    @SerializedName("ShowingKey")
    private var rawShowingKey: String? = ""

    @SerializedName("Example")
    private var rawPurposeExample: String? = ""

    val purposeExample: String
        get() = rawPurposeExample.orEmpty()

    val recommendationPaymentPurpose: String
        get() = rawRecommendationPaymentPurpose.orEmpty()

    val showingKey: String
        get() = rawShowingKey.orEmpty()
}
