/*
 * Holds the result of recognizing an invoice attachment: the attachment id, the recognized fields,
 * an error type and a payment transaction.
 */
package welrera.ru.commonapp.dataModel.recognizeinvoice;

import java.util.List;

import bank.recognition.RecognizedField;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;
import com.google.gson.annotations.SerializedName;

public class InvoiceRecognitionResult {

    @SerializedName("AttachmentId")
    String attachmentId;

    @SerializedName("Transaction")
    PaymentTransaction transaction;

    @SerializedName("Fields")
    List<RecognizedField> fields;

    @SerializedName("ErrorType")
    String errorType;

    /**
     * Filled lazily by getTransaction, not from a named JSON key.
     */
    PaymentTransaction resolvedTransaction;

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getErrorType() {
        return errorType;
    }

    public List<RecognizedField> getFields() {
        return fields;
    }

    /**
     * On the first call with a transaction present, rebuilds its payment purpose once and caches
     * it, and later calls return the cache. The result stays null while transaction is null.
     */
    public PaymentTransaction getTransaction() {
        if (resolvedTransaction == null && transaction != null) {
            transaction.rebuildPaymentPurpose();
            resolvedTransaction = transaction;
        }
        return resolvedTransaction;
    }
}
