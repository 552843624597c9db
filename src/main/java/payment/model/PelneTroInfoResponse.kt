/*
 * Carries what Gson reads for a checked QR code: operation id, SBP flag, QR type, names, bank
 * info, amount, currency, purposes, redirect URL and status. Every field is nullable and defaults
 * to null.
 */
package payment.model

import com.google.gson.annotations.SerializedName

/**
 * qrCodeType is decoded from the codes 01, 02 or 03 through the QrCodeType annotations; status is
 * the only mutable field.
 */
data class PelneTroInfoResponse(
    @SerializedName("QrCodeCheckOperationId") val qrCodeCheckOperationId: String? = null,
    @SerializedName("IsEnabledSbp") val isEnabledSbp: Boolean? = null,
    @SerializedName("QrCodeType") val qrCodeType: QrCodeType? = null,
    @SerializedName("LegalName") val legalName: String? = null,
    @SerializedName("SbpBankInfo") val sbpBankInfo: SbpBankInfo? = null,
    @SerializedName("BrandName") val brandName: String? = null,
    @SerializedName("Amount") val amount: Double? = null,
    @SerializedName("PaymentPurpose") val paymentPurpose: String? = null,
    @SerializedName("RedirectUrl") val redirectUrl: String? = null,
    @SerializedName("Currency") val currency: String? = null,
    @SerializedName("SubscriptionPurpose") val subscriptionPurpose: String? = null,
    @SerializedName("SubscriptionServiceName") val subscriptionServiceName: String? = null,
    @SerializedName("StatusCode") var status: String? = null
)
