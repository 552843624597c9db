/*
 * Holds an error description read from JSON: an exception type, a message and a ticket id, each
 * with a getter and a setter.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorDetails {

    /**
     * These keys are lower camel case, unlike the PascalCase keys of the other models, so they
     * must match the JSON exactly.
     */
    @Expose
    @SerializedName("exceptionType")
    private String exceptionType;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("ticketId")
    private String ticketId;

    public String getExceptionType() {
        return exceptionType;
    }

    public String getMessage() {
        return message;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
