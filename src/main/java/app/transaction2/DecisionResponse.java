package app.transaction2;

import java.util.Date;

/**
 * Boolean fields are boxed, so a value that is never set stays null rather than false.
 */
public class DecisionResponse {

    @F1.c("action")
    @F1.a_2
    private String action;

    @F1.c("Status")
    @F1.a_2
    private String status;

    @F1.c("Message")
    @F1.a_2
    private String message;

    @F1.c("IsRisky")
    @F1.a_2
    private Boolean isRisky;

    @F1.c("TransactionID")
    @F1.a_2
    private String transactionId;

    @F1.c("IsClarifyRisky")
    @F1.a_2
    private Boolean isClarifyRisky;

    @F1.c("DeadlineDecision")
    private Date deadlineDecision;
}
