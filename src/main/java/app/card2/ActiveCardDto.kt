/*
 * Gson model of one of a user's active cards: Gson fills the fields from the server JSON, and
 * getPaymentNetworkType maps the raw network string onto the PaymentNetwork enum.
 */
package app.card2

import com.google.gson.annotations.SerializedName

data class ActiveCardDto(
    @SerializedName("CardId")
    val id: String,
    @SerializedName("PaymentNetwork")
    val paymentNetwork: String,
    @SerializedName("Last4Digits")
    val last4Digits: String?,
) {
    /**
     * Lowercases the server value before comparing, so "VISA" or "Visa" both give Visa; any
     * unmatched string gives Other rather than failing.
     */
    fun getPaymentNetworkType(): PaymentNetwork {
        return PaymentNetwork.values().find {
            it.serverString == paymentNetwork.lowercase()
        } ?: PaymentNetwork.Other
    }
}
