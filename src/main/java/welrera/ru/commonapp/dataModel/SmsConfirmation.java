/*
 * Result of an SMS confirmation request: a request id taken from the response headers, a message,
 * and a text listing the allowed operations. validateOperations checks chosen operations against
 * that text and returns a user message together with how many passed.
 */
package welrera.ru.commonapp.dataModel;

import android.util.Pair;

import app.tax.model.BaseModel;

import java.util.List;
import okhttp3.Headers;

public class SmsConfirmation extends BaseModel {

    private String requestId;
    private String message;
    private String allowedOperations;


    @Override
    public void parseHeaders(Headers h) {
        // OkHttp's Headers.get returns null for a missing header, which leaves requestId null.
        String requestId = h.get("RequestSmsId");
        setRequestId(requestId);
    }

    public SmsConfirmation() {
    }

    public String getRequestId() {
        return requestId;
    }

    public String getMessage() {
        return message;
    }

    public String getAllowedOperations() {
        return allowedOperations;
    }

    /**
     * allowedOperations must be set first. An entry counts if it occurs anywhere inside that text.
     * For example, with text "AB" and entries "A" and "C", 1 of 2 passes and the partial message
     * returns; an empty list gives "" and 0.
     */
    public Pair<String, Integer> validateOperations(List<String> testedOperations){
        int allowed = 0;
        for (String op: testedOperations) {
            if(allowedOperations.contains(op)){
                allowed++;
            }
        }

        if (allowed == testedOperations.size()) {
            return Pair.create("", allowed);
        } else {
            if (allowed > 0){
                return Pair.create("Для некоторых операций нельзя выполнить это действие", allowed);
            }
            return Pair.create("Для выбранных операций действие подписания недоступно", allowed);
        }
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public SmsConfirmation withMessage(String message) {
        this.message = message;
        return this;
    }

    public void setAllowedOperations(String allowedOperations) {
        this.allowedOperations = allowedOperations;
    }

    public SmsConfirmation(String requestId, String message) {
        this.requestId = requestId;
        this.message = message;
    }
}
