package payment.models

import com.google.gson.annotations.SerializedName

/**
 * One payer status allowed for a payment type in the field settings: its code and its text.
 */
data class PayerStatus(
    @SerializedName("StatusId")
    val statusId: String,
    @SerializedName("StatusName")
    val statusName: String?
)
