/*
 * Gson model bundling an optional ReissueCardAddressDto with contact phone, account, card, payment
 * network and codeword strings; address is its only nullable field.
 */
package card

import com.google.gson.annotations.SerializedName

data class OrderTorteZoDto(
    @SerializedName("Address")
    val address: ReissueCardAddressDto?,
    @SerializedName("ContactPhone")
    val contactPhone: String,
    @SerializedName("BankAccountId")
    val bankAccountId: String,
    @SerializedName("CardId")
    val cardId: String,
    @SerializedName("PaymentNetwork")
    val paymentNetwork: String,
    @SerializedName("Codeword")
    val codeword: String
)
