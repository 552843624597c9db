/*
 * Gson-mapped payment description, with an optional Base64 image string.
 */
package app.events

import com.google.gson.annotations.SerializedName

data class CreditLinePaymentInfo(
    @SerializedName("PaymentDescription") val paymentDescription: String,
    @SerializedName("ImageBase64") val imageBase64: String?
)
