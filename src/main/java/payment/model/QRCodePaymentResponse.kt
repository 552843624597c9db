/*
 * Holds a QR payment reply: payment id, the SBP QR id, payload and Base64 image, and payment and
 * check timer minutes defaulting to 0.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class QRCodePaymentResponse(
    @SerializedName("PaymentId") val paymentId: String? = null,
    @SerializedName("SbpQrcId") val sbpQrCodeId: String? = null,
    @SerializedName("SbpQrcPayload") val sbpQrCodePayLoad: String? = null,
    @SerializedName("SbpQrcImageBase64") val sbpQrImageBase64: String? = null,
    @SerializedName("PaymentTimerMinutes") val paymentTimeMinutes: Int? = 0,
    @SerializedName("CheckTimerMinutes") val checkTimerMinutes: Int? = 0
)
