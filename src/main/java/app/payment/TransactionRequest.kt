/*
 * Describes one outgoing payment as JSON keyed by the SerializedName strings; only paymentType
 * must be given, and every other field starts from a default.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only when the object is built from Kotlin code. Since paymentType has no default,
 * there is no no-argument constructor, so Gson skips the defaults. Missing keys then leave fields
 * null, zero or false, even non-null ones.
 */
data class TransactionRequest(
    @SerializedName("PaymentType")
    val paymentType: String,
    @SerializedName("FromAccount")
    var fromAccount: String = "",
    @SerializedName("NDS")
    var nds: String = "WithoutNds",
    @SerializedName("UIN")
    var uin: String? = "0",
    @SerializedName("Amount")
    var amount: Double = 0.0,
    @SerializedName("CreditLineAmount")
    var creditLineAmount: Double = 0.0,
    @SerializedName("DocNumber")
    var docNumber: String? = null,
    @SerializedName("ManualEditDocNumber")
    var manualEditDocNumber: Boolean = true,
    @SerializedName("IncomeTypeCode")
    var incomeTypeCode: String? = null,
    @SerializedName("Currency")
    var currency: String? = null,
    @SerializedName("BankAccountNumber")
    var bankAccountNumber: String? = null,
    @SerializedName("BankAccountName")
    var bankAccountName: String? = null,
    @SerializedName("Reciever")
    val obdator: Obdator = Obdator(),
    @SerializedName("PaymentPurpose")
    var paymentPurpose: String? = null,
    @SerializedName("SendAttention")
    var sendAttention: Boolean = false,
    @SerializedName("SendAttentionEmail")
    var sendAttentionEmail: String? = "",
    @SerializedName("SendAttentionMessage")
    var sendAttentionMessage: String? = ""
)
