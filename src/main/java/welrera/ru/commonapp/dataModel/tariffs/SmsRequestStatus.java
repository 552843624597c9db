/*
 * Reports the result of an SMS request. The JSON body gives an error flag, text and type and a
 * ticket id, and the response headers give a request SMS id. The body fields and the header value
 * arrive by separate paths.
 */
package welrera.ru.commonapp.dataModel.tariffs;

import app.tax.model.BaseModel;

import okhttp3.Headers;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmsRequestStatus extends BaseModel {
    
    /**
     * Boxed Boolean, so null means the key was missing, which is not the same as false.
     */
    @Expose
    @SerializedName("IsError")
    Boolean isError;
    
    @Expose
    @SerializedName("ErrorText")
    String errorText;
    
    @Expose
    @SerializedName("ErrorType")
    String errorType;
    
    @Expose
    @SerializedName("TicketId")
    String ticketId;
    
    
    /**
     * Has no JSON annotation; parseHeaders sets it from the RequestSmsId header.
     */
    String requestSmsId;
    
    @Override
    public void parseHeaders(Headers reader) {
        setRequestSmsId(reader.get("RequestSmsId"));
    }
    
    public Boolean getIsError() {
        return isError;
    }
    
    public String getErrorText() {
        return errorText;
    }
    
    public String getErrorType() {
        return errorType;
    }
    
    public String getRequestSmsId() {
        return requestSmsId;
    }
    
    public String getTicketId() {
        return ticketId;
    }
    
    public void setIsError(Boolean isError) {
        this.isError = isError;
    }
    
    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }
    
    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }
    
    public void setRequestSmsId(String requestSmsId) {
        this.requestSmsId = requestSmsId;
    }
    
    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
    
    /**
     * Constant status strings; this class never compares errorType with them.
     */
    public static class StatusCodes {
        public static final String NONE = "None";
        public static final String NO_RELATION_WITH_CRM = "NoRelationWithCRM";
        public static final String USER_NOT_SIGNER = "UserNotSigner";
        public static final String UNKNOWN = "Unknown";
        public static final String IN_PROGRESS = "InProgress";
        public static final String USER_NOT_HEAD_OF_COMPANY = "UserNotHeadOfCompany";
    }
}
