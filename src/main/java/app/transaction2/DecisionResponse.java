/*
 * Gson model of a decision response; each field maps to the JSON key named in its SerializedName,
 * matched case-sensitively.
 */
package app.transaction2;

import java.util.Date;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DecisionResponse {

    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("IsRisky")
    @Expose
    private Boolean isRisky;

    @SerializedName("TransactionID")
    @Expose
    private String transactionId;

    @SerializedName("IsClarifyRisky")
    @Expose
    private Boolean isClarifyRisky;

    /**
     * This field has no Expose, so a Gson instance that only handles exposed fields neither reads
     * nor writes this deadline.
     */
    @SerializedName("DeadlineDecision")
    private Date deadlineDecision;
}
