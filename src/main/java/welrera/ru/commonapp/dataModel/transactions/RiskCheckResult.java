/*
 * Holds the outcome of a risk check as Gson reads it from the JSON keys Status, Message,
 * DeadlineDecision, IsRisky and IsClarifyRisky, with plain getters and setters and no logic of its
 * own.
 */
package welrera.ru.commonapp.dataModel.transactions;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RiskCheckResult {

    @SerializedName("Status")
    String status;

    @SerializedName("Message")
    String message;

    @SerializedName("DeadlineDecision")
    Date deadlineDecision;

    /**
     * Both flags are boxed Booleans, so they stay null when the key is missing and callers can
     * tell an absent answer from false; unboxing them into a boolean without a null check would
     * throw.
     */
    @SerializedName("IsRisky")
    Boolean isRisky;

    @SerializedName("IsClarifyRisky")
    Boolean isClarifyRisky;

    public Date getDeadlineDecision() {
        return deadlineDecision;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Boolean getClarifyRisky() {
        return isClarifyRisky;
    }

    public Boolean getRisky() {
        return isRisky;
    }

    public void setClarifyRisky(Boolean clarifyRisky) {
        isClarifyRisky = clarifyRisky;
    }

    public void setDeadlineDecision(Date deadlineDecision) {
        this.deadlineDecision = deadlineDecision;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRisky(Boolean risky) {
        isRisky = risky;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
