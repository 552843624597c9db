/*
 * Holds the Error, InvoiceId, InvoiceImageId and TransactionId keys of a reply. Only invoiceId and
 * transactionId have getters, so error and invoiceImageId are filled but never read here.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.SerializedName;

public class InvoiceResult {

    @SerializedName("Error")
    String error;

    @SerializedName("InvoiceId")
    String invoiceId;

    @SerializedName("InvoiceImageId")
    String invoiceImageId;

    @SerializedName("TransactionId")
    String transactionId;

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
