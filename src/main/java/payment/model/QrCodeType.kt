/*
 * Maps the wire codes 01, 02 and 03 to QR kinds, each keeping its code in value.
 */
package payment.model

import com.google.gson.annotations.SerializedName

enum class QrCodeType(val value: String) {
    @SerializedName("01")
    StaticQr("01"),
    @SerializedName("02")
    DynamicQr("02"),
    @SerializedName("03")
    SubscribeQr("03")
}
