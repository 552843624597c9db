/*
 * Holds one card waiting for activation as Gson reads it from the server, with mutable fields
 * under the shown JSON keys. The raw status string stays private and is read only as a CardStatus
 * through getCardStatus. CardActivationRequest.fromCard takes this DTO to build its request.
 * Equality, hashing and toString are written out by hand over the serialized fields.
 */
package app.card2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class CardForActivationDto : Serializable {

    /**
     * requestId and paymentNetwork are lateinit. Reading either before Gson or a caller sets it
     * throws UninitializedPropertyAccessException, and equals, hashCode and toString then throw
     * too.
     */
    @SerializedName("RequestId") lateinit var requestId : String
    @SerializedName("PaymentNetwork") lateinit var paymentNetwork : String
    @SerializedName("Last4Digits") var last4Digits : String? = null
    @SerializedName("CardId") var cardId : String? = null
    @SerializedName("IsNewCard") var isNewCard : Boolean = false
    @SerializedName("Status") private var _status : String? = null
    @SerializedName("IsTransferedForThisUser") var isTransferedForThisUser: Boolean = false
    @SerializedName("IsVirtual") var isVirtual: Boolean = false
    @SerializedName("CardHolder") var cardHolder: String? = null
    /**
     * isHeadOfCompany is left out of equals, hashCode and toString, so two DTOs that differ only
     * in it compare equal and hash the same.
     */
    var isHeadOfCompany: Boolean = false

    /**
     * An unknown or null status maps to CardStatus.NONE.
     */
    fun getCardStatus(): CardStatus {
        return CardStatus.fromValue(_status ?: "")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardForActivationDto) return false

        if (requestId != other.requestId) return false
        if (paymentNetwork != other.paymentNetwork) return false
        if (last4Digits != other.last4Digits) return false
        if (cardId != other.cardId) return false
        if (isNewCard != other.isNewCard) return false
        if (_status != other._status) return false
        if (isTransferedForThisUser != other.isTransferedForThisUser) return false
        if (isVirtual != other.isVirtual) return false
        if (cardHolder != other.cardHolder) return false

        return true
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying by 31 at each step. A
     * null field adds 0, and a boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + paymentNetwork.hashCode()
        result = 31 * result + (last4Digits?.hashCode() ?: 0)
        result = 31 * result + (cardId?.hashCode() ?: 0)
        result = 31 * result + (if (isNewCard) 1 else 0)
        result = 31 * result + (_status?.hashCode() ?: 0)
        result = 31 * result + (if (isTransferedForThisUser) 1 else 0)
        result = 31 * result + (if (isVirtual) 1 else 0)
        result = 31 * result + (cardHolder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardForActivationDto(requestId=$requestId, paymentNetwork=$paymentNetwork, last4Digits=$last4Digits, cardId=$cardId, isNewCard=$isNewCard, _status=$_status, isTransferedForThisUser=$isTransferedForThisUser, isVirtual=$isVirtual, cardHolder=$cardHolder)"
    }

}
