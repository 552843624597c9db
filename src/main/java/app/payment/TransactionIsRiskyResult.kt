/*
 * Holds the outcome of a risk check on a transaction as Gson reads it from JSON. The outcome has
 * an action, a message, a decision deadline, the transaction id, a risk flag, a clarify-risk flag
 * and a status. Every property is private with no accessor, so outside code can use an instance
 * only through equals, hashCode and toString. All parameters default to null, so there is also a
 * no-argument constructor.
 */
package app.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

class TransactionIsRiskyResult(

    @Expose
    @SerializedName(value = "action")
    private var action: String? = null,

    @Expose
    @SerializedName(value = "Message")
    private var message: String? = null,

    @SerializedName(value = "DeadlineDecision")
    private var deadlineDecision: Date? = null,

    @Expose
    @SerializedName(value = "TransactionID")
    private var transactionId: String? = null,

    @Expose
    @SerializedName(value = "IsRisky")
    private var risky: Boolean? = null,

    @Expose
    @SerializedName(value = "IsClarifyRisky")
    private var clarifyRisky: Boolean? = null,

    @Expose
    @SerializedName(value = "Status")
    private var status: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionIsRiskyResult) return false

        if (action != other.action) return false
        if (message != other.message) return false
        // Date equality compares the millisecond instant, so two deadlines that differ by 1 ms
        // count as different.
        if (deadlineDecision != other.deadlineDecision) return false
        if (transactionId != other.transactionId) return false
        if (risky != other.risky) return false
        if (clarifyRisky != other.clarifyRisky) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (deadlineDecision?.hashCode() ?: 0)
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        // A Boolean hashes to 1231 for true and 1237 for false, and null adds 0. This gives the
        // three risk states three distinct contributions.
        result = 31 * result + (risky?.hashCode() ?: 0)
        result = 31 * result + (clarifyRisky?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransactionIsRiskyResult(action=$action, message=$message, deadlineDecision=$deadlineDecision, " +
                "transactionId=$transactionId, risky=$risky, clarifyRisky=$clarifyRisky, status=$status)"
    }


}
