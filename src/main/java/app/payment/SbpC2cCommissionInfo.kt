/*
 * Carries C2c commission data for Gson, with Kotlin names that differ from the JSON keys: paySum
 * is written as Amount and senderAccount as BankAccountId.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * Only recipientBic has a default and only recipientPhoneIsoCode is non-null, so callers must pass
 * the first four arguments, including a non-null ISO code.
 */
data class SbpC2cCommissionInfo(
    @SerializedName("Amount") val paySum: Double?,
    @SerializedName("BankAccountId") val senderAccount: String?,
    @SerializedName("RcvPhone") val recipientPhone: String?,
    @SerializedName("RecipientPhoneIsoCode") val recipientPhoneIsoCode: String,
    @SerializedName("RcvBic") val recipientBic: String? = null
) {
    override fun toString(): String {
        return "SbpC2cCommissionInfo(" +
                "paySum=$paySum, " +
                "senderAccount=$senderAccount, " +
                "recipientPhone=$recipientPhone, " +
                "recipientPhoneIsoCode=$recipientPhoneIsoCode, " +
                "recipientBic=$recipientBic)"
    }
}
