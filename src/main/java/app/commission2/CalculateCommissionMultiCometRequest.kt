/*
 * Request body for a commission calculation, written with the server's PascalCase keys from
 * @SerializedName. Only fromAccount, amount and isUrgent have no default; the other fields default
 * to null, and receiver defaults to a CommissionCalcReceiverDto whose fields are all null.
 */
package app.commission2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CalculateCommissionMultiCometRequest (
    @SerializedName("PaymentType") private val paymentType: String? = null,
    @SerializedName("FromAccount") private val fromAccount: String,
    @SerializedName("FromAccountNumber") private val fromAccountNumber: String? = null,
    @SerializedName("Receiver") private val receiver: CommissionCalcReceiverDto? = CommissionCalcReceiverDto(),
    @SerializedName("Amount") private val amount: Double,
    @SerializedName("PaymentPurpose") private val paymentPurpose: String? = null,
    @SerializedName("DocId") private val docId: String? = null,
    @SerializedName("CustomRequestId") private val customRequestId: String? = null,
    @SerializedName("IsUrgent") private val isUrgent: Boolean,
    @SerializedName("PayerInn") private val payerInn: String? = null
): Serializable
