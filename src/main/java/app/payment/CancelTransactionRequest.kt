/*
 * Holds a transaction id and a flag for whether all later regular payments are cancelled too, sent
 * under the Gson JSON names shown.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class CancelTransactionRequest(
    @SerializedName("TransactionId")
    val transactionId: String,
    @SerializedName("IsNeedToCancelAllNextRegularPayments")
    var cancelAllNextRegular: Boolean
) {

    override fun toString(): String {
        return "CancelTransactionRequest(transactionId=$transactionId, cancelAllNextRegular=$cancelAllNextRegular)"
    }


}
