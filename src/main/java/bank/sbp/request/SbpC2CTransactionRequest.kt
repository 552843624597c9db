/*
 * Request body that Gson serializes for an Sbp C2C transaction.
 */
package bank.sbp.request

import com.google.gson.annotations.SerializedName

/**
 * Same keys and types as SbpC2CConfirmRequest. All properties are private, and transactionMessage
 * is sent under the Comment key.
 */
data class SbpC2CTransactionRequest(
        @SerializedName("RecipientPhone") private val recipientPhone : String,
        @SerializedName("RecipientPhoneIsoCode") private val recipientPhoneIsoCode : String,
        @SerializedName("BankAccountId") private val bankAccountId : String,
        @SerializedName("OperationId") private val operationId : String,
        @SerializedName("Amount") private val amount : Double,
        @SerializedName("Comment") private val transactionMessage : String,
        @SerializedName("RecipientBank") private val recipientBank : String
)
