/*
 * Holds the details of one card as Gson reads them from the server: PAN, holder, dates, state,
 * balances, and the lock and virtual flags. lockState gives a fixed Russian label for display, and
 * maskPan splits the PAN into four groups. Equality and hashing cover every field, with the two
 * Double amounts compared through compareTo.
 */
package app.card2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class CardInfo : Serializable {

    /**
     * Every String field is lateinit, so reading one that the JSON left out throws
     * UninitializedPropertyAccessException. equals, hashCode, toString and maskPan all read these
     * fields.
     */
    @SerializedName("ValidThru") lateinit var validThru : String
    @SerializedName("TypePlastic") lateinit var typePlastic : String
    @SerializedName("StateId") lateinit var stateId : String
    @SerializedName("PhoneNumber") lateinit var phoneNumber : String
    @SerializedName("IssueDate") lateinit var issueDate : String
    @SerializedName("Id") lateinit var id : String
    @SerializedName("EmissionDate") lateinit var emissionDate : String
    @SerializedName("CardType") lateinit var cardType : String
    @SerializedName("CardHolderId") lateinit var cardHolderId : String
    @SerializedName("CardHolder") lateinit var cardHolder : String
    @SerializedName("CardPan") lateinit var cardPan : String
    @SerializedName("CardBalance") var cardBalance : Double = 0.0
    @SerializedName("AvaliableToday") var avaliableToday : Double = 0.0
    @SerializedName("IsVirtual") var isVirtual : Boolean = false
    @SerializedName("IsLocked") var isLocked: Boolean = false

    /**
     * Returns the blocked label when isLocked is true and the active label otherwise.
     */
    val lockState: String
        get() = if (isLocked) "Заблокирована" else "Активна"

    /**
     * Splits cardPan into characters 0–3, 4–7, 8–11 and the rest, joined by space. For example,
     * "1234567890123456" with " " gives "1234 5678 9012 3456". Digits are kept exactly as they are
     * in cardPan. A PAN shorter than 12 characters throws StringIndexOutOfBoundsException, and
     * anything past 16 goes into the last group.
     */
    fun maskPan(space: String): String {
        val groups = listOf(
            cardPan.substring(0, 4),
            cardPan.substring(4, 8),
            cardPan.substring(8, 12),
            cardPan.substring(12)
        )
        return groups.joinToString(space)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardInfo) return false

        if (id != other.id) return false
        // The Double amounts are compared with compareTo rather than ==, in step with the Double
        // hashCode used below.
        if (cardBalance.compareTo(other.cardBalance) != 0) return false
        if (cardPan != other.cardPan) return false
        if (typePlastic != other.typePlastic) return false
        if (avaliableToday.compareTo(other.avaliableToday) != 0) return false
        if (stateId != other.stateId) return false
        if (cardHolderId != other.cardHolderId) return false
        if (cardHolder != other.cardHolder) return false
        if (emissionDate != other.emissionDate) return false
        if (issueDate != other.issueDate) return false
        if (validThru != other.validThru) return false
        if (phoneNumber != other.phoneNumber) return false
        if (isVirtual != other.isVirtual) return false
        if (cardType != other.cardType) return false
        if (isLocked != other.isLocked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + cardBalance.hashCode()
        result = 31 * result + cardPan.hashCode()
        result = 31 * result + typePlastic.hashCode()
        result = 31 * result + avaliableToday.hashCode()
        result = 31 * result + stateId.hashCode()
        result = 31 * result + cardHolderId.hashCode()
        result = 31 * result + cardHolder.hashCode()
        result = 31 * result + emissionDate.hashCode()
        result = 31 * result + issueDate.hashCode()
        result = 31 * result + validThru.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + (if (isVirtual) 1 else 0)
        result = 31 * result + cardType.hashCode()
        result = 31 * result + (if (isLocked) 1 else 0)
        return result
    }

    /**
     * The text starts with CardInfoById, not the class name, which matters when searching logs.
     */
    override fun toString(): String {
        return "CardInfoById(id=$id, cardBalance=$cardBalance, cardPan=$cardPan, typePlastic=$typePlastic, avaliableToday=$avaliableToday, stateId=$stateId, cardHolderId=$cardHolderId, cardHolder=$cardHolder, emissionDate=$emissionDate, issueDate=$issueDate, validThru=$validThru, phoneNumber=$phoneNumber, isVirtual=$isVirtual, cardType=$cardType, isLocked=$isLocked)"
    }
}
