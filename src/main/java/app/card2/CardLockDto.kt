/*
 * Carries a request to lock a card: the card id, a reason, and optional free text for that reason,
 * serialized by Gson under the shown names. Equality and hashing cover all three fields, so two
 * lock requests holding the same values count as the same.
 */
package app.card2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CardLockDto(
    @SerializedName("CardId") val cardId: String,
    @SerializedName("Reason") val reason: String,
    @SerializedName("ReasonOtherText") val reasonOtherText: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardLockDto) return false

        if (cardId != other.cardId) return false
        if (reason != other.reason) return false
        if (reasonOtherText != other.reasonOtherText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + reason.hashCode()
        result = 31 * result + (reasonOtherText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardLockDto(cardId=$cardId, reason=$reason, reasonOtherText=$reasonOtherText)"
    }
}
