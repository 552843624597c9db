/*
 * Describes one employee payment in a payroll sheet as Gson reads it: amount and commission,
 * transaction and status, the recipient's name, bank and account details, and a risk check result.
 * Nearly everything is read-only. Only docChecked has a setter, so the risk check can be attached
 * after parsing.
 */
package welrera.ru.commonapp.dataModel.payroll;

import app.tax.model.BaseModel;

import welrera.ru.commonapp.dataModel.transactions.RiskCheckResult;
import com.google.gson.annotations.SerializedName;

public class PayrollPayment extends BaseModel {

    @SerializedName("Id") String id;
    /**
     * Amount and commission are boxed Double and stay null when missing.
     * PayrollSheet.getEmployeesPaymentsTotal unboxes amount, so a null amount makes it throw.
     */
    @SerializedName("Amount") Double amount;
    @SerializedName("Commission") Double commission;

    @SerializedName("TransactionId") String transactionId;
    @SerializedName("Status") String status;
    /**
     * This primitive flag, like the others below, reads as false when its key is absent.
     */
    @SerializedName("OuterSyncDone") boolean outerSyncDone;

    @SerializedName("PaymentPurpose") String paymentPurpose;

    /**
     * The recipient's name comes in three separate strings, and nothing here joins them.
     */
    @SerializedName("FirstName") String firstName;
    @SerializedName("LastName") String lastName;
    @SerializedName("Patronymic") String patronymic;

    @SerializedName("CompanyId") String companyId;

    @SerializedName("BankName") String bankName;
    @SerializedName("BankBik") String bankBik;
    @SerializedName("BankInn") String bankInn;
    @SerializedName("BankId") String bankId;
    @SerializedName("CardNumberWasDeleted") boolean cardNumberWasDeleted;
    @SerializedName("AccountNumber") String accountNumber;
    /**
     * Two account numbers are kept side by side, one from AccountNumber and one from
     * CurrentAccountNumber, and no rule here ties them together.
     */
    @SerializedName("CurrentAccountNumber") String currentAccountNumber;

    /**
     * Gson is not the only source: setDocChecked lets code replace this result after the object is
     * built.
     */
    @SerializedName("DocChecked") RiskCheckResult docChecked;

    @SerializedName("CommissionExecuted") boolean commissionExecuted;

    public String getAccountNumber() {
        return accountNumber;
    }

    public Double getAmount() {
        return amount;
    }

    public String getBankBik() {
        return bankBik;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankInn() {
        return bankInn;
    }

    public String getBankName() {
        return bankName;
    }

    public Double getCommission() {
        return commission;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCurrentAccountNumber() {
        return currentAccountNumber;
    }

    public RiskCheckResult getDocChecked() {
        return docChecked;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public String getPaymentPurpose() {
        return paymentPurpose;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isCardNumberWasDeleted() {
        return cardNumberWasDeleted;
    }

    public boolean isCommissionExecuted() {
        return commissionExecuted;
    }

    public boolean isOuterSyncDone() {
        return outerSyncDone;
    }

    public void setDocChecked(RiskCheckResult docChecked) {
        this.docChecked = docChecked;
    }
}
