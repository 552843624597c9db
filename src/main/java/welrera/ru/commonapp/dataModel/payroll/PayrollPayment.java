package welrera.ru.commonapp.dataModel.payroll;

import app.tax.model.BaseModel;

import welrera.ru.commonapp.dataModel.transactions.RiskCheckResult;

/**
 * One employee line of a payroll sheet. Only docChecked has a setter; every other field is
 * read-only here. Primitive boolean flags read false when absent.
 */
public class PayrollPayment extends BaseModel {

    @F1.c("Id") String id;
    /**
     * May be null. PayrollSheet.getEmployeesPaymentsTotal unboxes this value, so a single null
     * amount makes that sum throw NullPointerException.
     */
    @F1.c("Amount") Double amount;
    @F1.c("Commission") Double commission;

    @F1.c("TransactionId") String transactionId;
    @F1.c("Status") String status;
    @F1.c("OuterSyncDone") boolean outerSyncDone;

    @F1.c("PaymentPurpose") String paymentPurpose;

    @F1.c("FirstName") String firstName;
    @F1.c("LastName") String lastName;
    @F1.c("Patronymic") String patronymic;

    @F1.c("CompanyId") String companyId;

    @F1.c("BankName") String bankName;
    @F1.c("BankBik") String bankBik;
    @F1.c("BankInn") String bankInn;
    @F1.c("BankId") String bankId;
    /**
     * Primitive, so an absent flag reads false rather than null.
     */
    @F1.c("CardNumberWasDeleted") boolean cardNumberWasDeleted;
    @F1.c("AccountNumber") String accountNumber;
    @F1.c("CurrentAccountNumber") String currentAccountNumber;

    @F1.c("DocChecked") RiskCheckResult docChecked;

    @F1.c("CommissionExecuted") boolean commissionExecuted;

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
