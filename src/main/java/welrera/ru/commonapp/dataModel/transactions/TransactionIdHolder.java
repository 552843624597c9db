/*
 * Wraps one transaction identifier that Gson reads from or writes to the JSON key TransactionId;
 * it is null when the key is absent.
 */
package welrera.ru.commonapp.dataModel.transactions;

import com.google.gson.annotations.SerializedName;

public class TransactionIdHolder {

    @SerializedName("TransactionId")
    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
