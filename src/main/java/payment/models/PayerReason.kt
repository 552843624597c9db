package payment.models

import com.google.gson.annotations.SerializedName

/**
 * One payment reason allowed for a payment type in the field settings: its code and its text.
 */
data class PayerReason(
    @SerializedName("ReasonId")
    val reasonId: String,
    @SerializedName("ReasonName")
    val reasonName: String?
)
