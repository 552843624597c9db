/*
 * Carries the values recognized for one transaction, read by Gson from capitalized JSON keys.
 * Every one of the sixteen properties is nullable and defaults to null, so a key absent from the
 * JSON simply leaves its property null.
 */
package bank.recognition

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor that Gson
 * can use. As a data class it compares and hashes by all sixteen values, and a missing Amount
 * stays null rather than zero.
 */
data class RecognizedTransaction(
    @SerializedName("TransferKind")
    val transferKind: String? = null,

    @SerializedName("Category")
    val category: String? = null,

    @SerializedName("ObdatorId")
    val obdatorId: String? = null,

    @SerializedName("ObdatorName")
    val obdatorName: String? = null,

    @SerializedName("ObdatorShortName")
    val obdatorShortName: String? = null,

    @SerializedName("ObdatorInn")
    val obdatorInn: String? = null,

    @SerializedName("ObdatorKpp")
    val obdatorKpp: String? = null,

    @SerializedName("ObdatorBankId")
    val obdatorBankId: String? = null,

    @SerializedName("ObdatorBankAccountNumber")
    val obdatorBankAccountNumber: String? = null,

    @SerializedName("ObdatorBankName")
    val obdatorBankName: String? = null,

    @SerializedName("ObdatorBankBic")
    val obdatorBankBic: String? = null,

    @SerializedName("Currency")
    val currency: String? = null,

    @SerializedName("Amount")
    val amount: Double? = null,

    @SerializedName("PaymentPurpose")
    val paymentPurpose: String? = null,

    @SerializedName("PaymentType")
    val paymentType: String? = null,

    @SerializedName("Nds")
    val nds: String? = null
)
