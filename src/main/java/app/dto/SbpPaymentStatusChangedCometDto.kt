/*
 * Holds an SBP payment status-change message from JSON, tying a payment id and an SBP QR code id
 * to a status string.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SbpPaymentStatusChangedCometDto(

    /**
     * Id платежа
     */
    @SerializedName("PaymentId")
    val paymentId: String? = null,

    /**
     * SbpQrcId
     */
    @SerializedName("SbpQrcId")
    val sbpQrCodeId: String? = null,

    @SerializedName("Status")
    val status: String? = null,

)
