/*
 * Gson model of a payment confirmation reply, with nullable operation and transaction identifiers.
 */
package app.c2g

import com.google.gson.annotations.SerializedName

data class C2gPaymentConfirmResponse(
    @SerializedName("OperationId")
    val operationId: String?,
    @SerializedName("TransactionId")
    val transactionId: String?
)
