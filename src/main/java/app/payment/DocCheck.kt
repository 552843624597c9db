/*
 * Holds one document-check result that Gson fills from JSON keys such as Status, Message and
 * DeadlineDecision; the class has no constructor parameters and every field is private. Callers
 * read the four flags through the is… methods, which turn a missing flag into false, while equals,
 * hashCode and toString work on the raw stored values. The three lateinit fields must be set by
 * deserialization before any of those three methods runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.util.Date

class DocCheck {
    @SerializedName("Status")
    private lateinit var status: String
    @SerializedName("Message")
    private lateinit var message: String
    @SerializedName("MessageLink")
    private var messageLink: String? = null
    @SerializedName("DeadlineDecision")
    private lateinit var deadlineDecision: Date
    /**
     * Nullable, so a missing IsRisky key stays null instead of taking a default; the same holds
     * for the three flags below.
     */
    @SerializedName("IsRisky")
    private var _isRisky: Boolean? = null
    @SerializedName("IsClarifyRisky")
    private var _isClarifyRisky: Boolean? = null
    @SerializedName("IsRecommendation")
    private var _isRecommendation: Boolean? = null
    @SerializedName("IsClarifyRecommendation")
    private var _isClarifyRecommendation: Boolean? = null

    fun isClarifyRecommendation(): Boolean {
        return _isClarifyRecommendation == true
    }

    fun isClarifyRisky(): Boolean {
        return _isClarifyRisky == true
    }

    fun isRecommendation(): Boolean {
        return _isRecommendation == true
    }

    /**
     * Only a stored true yields true; null and false both give false.
     */
    fun isRisky(): Boolean {
        return _isRisky == true
    }

    /**
     * Compares the raw nullable flags, so an object with IsRisky null and one with IsRisky false
     * are unequal even though isRisky() returns false for both.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DocCheck) return false
        if (status != o.status) return false
        if (message != o.message) return false
        if (messageLink != o.messageLink) return false
        if (deadlineDecision != o.deadlineDecision) return false
        if (_isRisky != o._isRisky) return false
        if (_isClarifyRisky != o._isClarifyRisky) return false
        if (_isRecommendation != o._isRecommendation) return false
        return if (_isClarifyRecommendation != o._isClarifyRecommendation) false else true
    }

    override fun hashCode(): Int {
        var result: Int
        result = status.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (messageLink?.hashCode() ?: 0)
        result = 31 * result + deadlineDecision.hashCode()
        result = 31 * result + (_isRisky?.hashCode() ?: 0)
        result = 31 * result + (_isClarifyRisky?.hashCode() ?: 0)
        result = 31 * result + (_isRecommendation?.hashCode() ?: 0)
        result = 31 * result + (_isClarifyRecommendation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DocCheck(status=$status, message=$message, messageLink=$messageLink, deadlineDecision=$deadlineDecision, _isRisky=$_isRisky, _isClarifyRisky=$_isClarifyRisky, _isRecommendation=$_isRecommendation, _isClarifyRecommendation=$_isClarifyRecommendation)"
    }
}
