/*
 * Holds a payment request as JSON, with Gson mapping each property to the key in its annotation.
 */
package app.commission2

import com.google.gson.annotations.SerializedName

/**
 * Only fromAccount and amount need arguments, so callers must always supply them; isUrgent alone
 * is mutable and can be set after construction.
 */
data class PaymentRequestDto(
    @SerializedName("PaymentType")
    val paymentType: String? = null,
    @SerializedName("FromAccount")
    val fromAccount: String,
    @SerializedName("Receiver")
    val receiver: CommissionCalcReceiverDto = CommissionCalcReceiverDto(),
    @SerializedName("Amount")
    val amount: Double,
    @SerializedName("PaymentPurpose")
    val paymentPurpose: String? = null,
    @SerializedName("DocId")
    val docId: String? = null,
    @SerializedName("isUrgent")
    var isUrgent: Boolean = false,
    @SerializedName("PayerInn")
    val payerInn: String? = null
)
