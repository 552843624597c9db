/*
 * Request body that Gson serializes under capitalized keys to confirm an Sbp C2C transfer.
 */
package bank.sbp.request

import com.google.gson.annotations.SerializedName

/**
 * All properties are private, so callers only construct it, and Gson reads the fields
 * reflectively. transactionMessage goes out as Comment.
 */
data class SbpC2CConfirmRequest (

    @SerializedName("RecipientPhone") private val recipientPhone : String,
    @SerializedName("RecipientPhoneIsoCode") private val recipientPhoneIsoCode : String,
    @SerializedName("BankAccountId") private val bankAccountId : String,

    @SerializedName("OperationId") private val operationId : String,
    @SerializedName("Amount") private val amount : Double,
    @SerializedName("Comment") private val transactionMessage : String,
    @SerializedName("RecipientBank") private val recipientBank : String

)
