/*
 * Describes a card activation request as an immutable, Serializable value that Gson maps to and
 * from the shown JSON keys. The companion builds one from a CardForActivationDto: it copies the
 * id, last digits, network and new-card flag, and fixes the other flags. getCardStatus turns the
 * stored status string back into a CardStatus.
 */
package app.card2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class CardActivationRequest(
    @SerializedName("RequestId") val requestId: String,
    @SerializedName("Last4Digits") val last4Digits: String?,
    @SerializedName("PaymentNetwork") val paymentNetwork: String,
    @SerializedName("NeedSetCodeword") val needInputCodeword: Boolean,
    @SerializedName("IsNewCard") val isNewCard: Boolean,
    @SerializedName("IsNewLogic") val isNewLogic: Boolean,
    @SerializedName("IsMeeting") val isMeeting: Boolean,
    @SerializedName("IsCreditCard") val isCreditCard: Boolean,
    @SerializedName("Status") private val _status: String?
) : Serializable {

    /**
     * A null status is looked up as an empty string, which matches no CardStatus value, so the
     * result is NONE.
     */
    fun getCardStatus(): CardStatus {
        return CardStatus.fromValue(_status ?: "")
    }

    companion object {
        /**
         * A null last-four-digits value becomes an empty string. needInputCodeword, isMeeting and
         * isCreditCard are always false and isNewLogic is always true, whatever the DTO holds.
         * _status gets the name of the DTO's CardStatus constant.
         */
        fun fromCard(card: CardForActivationDto): CardActivationRequest {
            return CardActivationRequest(
                requestId = card.requestId,
                last4Digits = card.last4Digits ?: "",
                paymentNetwork = card.paymentNetwork,
                needInputCodeword = false,
                isNewCard = card.isNewCard,
                isNewLogic = true,
                isMeeting = false,
                isCreditCard = false,
                _status = card.getCardStatus().name
            )
        }
    }

}
