/*
 * Request body describing a payment to check: its account, Uin, purpose and amount, plus optional
 * third-person payer details, written under capitalised JSON keys.
 */
package app.c2g

import com.google.gson.annotations.SerializedName

/**
 * amount is the only argument without a default, so every caller must pass it; all other fields
 * default to null.
 */
data class CheckC2gRequest(
    @SerializedName("Oid") val oid: String? = null,
    @SerializedName("BankAccountId") val bankAccountId: String? = null,
    @SerializedName("Uin") val uin: String? = null,
    @SerializedName("PaymentPurpose") val paymentPurpose: String? = null,
    @SerializedName("Amount") val amount: Double,
    @SerializedName("IsThirdPersonPayment") val isThirdPersonPayment: Boolean? = null,
    @SerializedName("ThirdPersonInn") val thirdPersonInn: String? = null,
    @SerializedName("ThirdPersonPam") val thirdPersonPam: String? = null,
    @SerializedName("ThirdPersonKpp") val thirdPersonKpp: String? = null
)
