/*
 * Carries a support request (address, subject, text and two flags) whose fields Gson maps to the
 * capitalized JSON keys; it has only accessors.
 */
package welrera.ru.commonapp.dataModel.transactions;

import com.google.gson.annotations.SerializedName;

public class SupportMessage {
    @SerializedName("Email")
    String email;

    @SerializedName("Subject")
    String subject;

    @SerializedName("Message")
    String message;

    /**
     * Both flags are primitive, so a JSON body without IsForCompany or AcceptInforming reads as
     * false rather than null, and their getters cannot return null.
     */
    @SerializedName("IsForCompany")
    boolean isForCompany;

    @SerializedName("AcceptInforming")
    boolean acceptInforming;

    public String getEmail() {
        return email;
    }

    public String getMessage() {
        return message;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isAcceptInforming() {
        return acceptInforming;
    }

    public boolean isForCompany() {
        return isForCompany;
    }

    public void setAcceptInforming(boolean acceptInforming) {
        this.acceptInforming = acceptInforming;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setForCompany(boolean forCompany) {
        isForCompany = forCompany;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
