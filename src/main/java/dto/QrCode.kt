package dto

import com.google.gson.annotations.SerializedName

/**
 * The static QR code of a product, as the text the QR image encodes.
 */
data class QrCode(
  @SerializedName("qr_code") val qrCode: String,
)
