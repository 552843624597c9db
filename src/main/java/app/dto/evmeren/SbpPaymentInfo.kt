/*
 * Gson model of payment details: legal-entity flag, account name and number, commission, payment
 * purposes, amount limits and account balance.
 */
package app.dto.evmeren

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing JSON key keeps its default, while an explicit JSON
 * null still overrides it because every type is nullable.
 */
data class SbpPaymentInfo(
    @SerializedName("IsLegalEntity") val isLegalEntity: Boolean? = false,
    @SerializedName("BankAccountName") val bankAccountName: String? = null,
    @SerializedName("BankAccountNumber") val bankAccountNumber: String? = null,
    @SerializedName("Commission") val commission: Int? = 0,
    @SerializedName("PaymentPurposes") val paymentPurposes: ArrayList<PurposeItem>? = null,
    @SerializedName("MinAmount") val minAmount: Double? = null,
    @SerializedName("MaxAmount") val maxAmount: Double? = null,
    @SerializedName("BankAccountBalance") val bankAccountBalance: Double? = 0.0
)
