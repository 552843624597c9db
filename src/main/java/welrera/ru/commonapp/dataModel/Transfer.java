/*
 * A transfer between two accounts, Java-serializable so it can be passed whole. Gson maps the
 * account ids, amount, payment type and purpose, while the currency amount, status and id carry no
 * JSON annotations. The amount getters turn null into zero, and isCurrencyExchange decides by the
 * payment type.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.payments2.TransactionType;

import java.io.Serializable;

public class Transfer implements Serializable {

    @SerializedName("FromAccount")
    @Expose
    String fromAccount;

    @SerializedName("ToAccount")
    @Expose
    String toAccount;

    @SerializedName("Amount")
    @Expose
    Double amount;

    @SerializedName("PaymentType")
    @Expose
    String paymentType;

    @SerializedName("PaymentPurpose")
    @Expose
    String paymentPurpose;

    Double currencyAmount;
    String status;
    String id;

    public double getAmount() {
        // setAmount accepts null, which this getter reports as 0.0; getCurrencyAmount follows the
        // same rule.
        return amount == null ? 0 : amount;
    }

    public double getCurrencyAmount() {
        return currencyAmount == null ? 0 : currencyAmount;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getId() {
        return id;
    }

    public String getPaymentPurpose() {
        return paymentPurpose;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getStatus() {
        return status;
    }

    public String getToAccount() {
        return toAccount;
    }

    public boolean isCurrencyExchange() {
        // A null payment type gives false; otherwise the text must equal the CurrencyExchange
        // value exactly, case included.
        return paymentType != null && paymentType.equals(TransactionType.CurrencyExchange.getValue());
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrencyAmount(Double currencyAmount) {
        this.currencyAmount = currencyAmount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaymentPurpose(String paymentPurpose) {
        this.paymentPurpose = paymentPurpose;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }
}
