/*
 * Models one transaction that moves through Gson and Java serialization, and carries Selectable
 * state for list selection. Raw JSON fields are kept as received, and getters turn nulls into
 * defaults such as 0, empty text, "None" or the current time. The invoice and tax predicates build
 * on three values: getTransactionType maps paymentType and transferKind through PaymentTypeMapper,
 * getDisplayStatus resolves status together with signed through PaymentUtils, and getTransferKind
 * returns the raw kind. Setters write fields directly, except setDocNumber, which normalizes its
 * input.
 */
package welrera.ru.commonapp.dataModel.transactions;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

import app.tax.model.BaseModel;
import welrera.ru.commonapp.dataModel.Selectable;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;
import welrera.ru.utils.NumberUtils;
import welrera.ru.utils.StringUtils;
import app.payments.format.PaymentUtils;
import app.payments2.TransactionType;
import app.payments2.TransferKind;
import app.transfer.paymenttype.PaymentTypeMapper;

public class Transaction2 extends BaseModel implements Selectable, Serializable {
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }

    /**
     * May be null; getDate hides that by returning the current time instead.
     */
    @Expose
    @SerializedName("Date")
    Date date;

    /**
     * May stay null; getDebetClarificationEndDate returns it unchanged with no default, unlike
     * getDate.
     */
    @Expose
    @SerializedName("DebetClarificationEndDate")
    @Nullable
    Date debetClarificationEndDate;

    @Expose
    @SerializedName("ModDate")
    Date modDate;

    /**
     * Boxed so a missing Amount stays null; getAmount reports that as 0, and setAmountBoxed is the
     * only setter that can store null.
     */
    @Expose
    @SerializedName("Amount")
    Double amount;

    @Expose
    @SerializedName("ObdatorBankAccountStatus")
    String obdatorBankAccountStatus;

    @Expose
    @SerializedName("BankAccountStatus")
    String bankAccountStatus;

    @Expose
    @SerializedName("BankAccountId")
    String bankAccountId;

    @Expose
    @SerializedName("Category")
    String category;

    @Expose
    @SerializedName("Currency")
    String currency;

    @Expose
    @SerializedName("PaymentType")
    String paymentType;

    @Expose
    @SerializedName("TransferKind")
    String transferKind;

    @Expose
    @SerializedName("ObdatorBankName")
    String obdatorBankName;

    @Expose
    @SerializedName("ObdatorInn")
    String obdatorInn;

    /**
     * Null means no credit line; getCreditLineAmount reads it as 0, and hasCreditLine requires at
     * least 0.01.
     */
    @Expose
    @SerializedName("CreditLineAmount")
    Double creditLineAmount;

    @Expose
    @SerializedName("ObdatorBankAccountNumber")
    String obdatorBankAccountNumber;

    @Expose
    @SerializedName("BankAccountName")
    String bankAccountName;

    @Expose
    @SerializedName("Status")
    String status;

    @Expose
    @SerializedName("ObdatorId")
    String obdatorId;

    @Expose
    @SerializedName("ObdatorBankBic")
    String obdatorBankBic;

    @Expose
    @SerializedName("ObdatorBankCorrAccount")
    String obdatorBankCorrAccount;

    @Expose
    @SerializedName("BankAccountNumber")
    String bankAccountNumber;

    @SerializedName("Commission")
    Double comission;

    /**
     * Initialized to false, so a row reads as unselected before anything sets it.
     */
    @SerializedName("IsSelected")
    Boolean isSelected = false;

    @Expose
    @SerializedName("ObdatorName")
    String obdatorName;

    @Expose
    @SerializedName("Nds")
    String nds;

    @Expose
    @SerializedName("ObdatorKpp")
    String obdatorKpp;

    @Expose
    @SerializedName("ObdatorBankId")
    String obdatorBankId;

    @Expose
    @SerializedName("PaymentPurpose")
    String paymentPurpose;

    @Expose
    @SerializedName("ObdatorBankAccountId")
    String obdatorBankAccountId;

    @Expose
    @SerializedName("CurrencyTransferAmount")
    Double currencyTransferAmount;

    @Expose
    @SerializedName("Id")
    String id;

    @Expose
    @SerializedName("ObdatorBankAccountCategory")
    String obdatorBankAccountCategory;

    /**
     * Primitive, so a missing Signed key reads as false; getDisplayStatus passes it along with
     * status to PaymentUtils.resolveStatus.
     */
    @Expose
    @SerializedName("Signed")
    boolean signed;

    @Expose
    @SerializedName("ObdatorShortName")
    String obdatorShortName;

    @Expose
    @SerializedName("DebetClarificationErrorType")
    String debetClarificationErrorType;

    @Expose
    @SerializedName("DebetClarificationErrorInfoForPayer")
    String debetClarificationErrorInfoForPayer;

    /**
     * Holds the text that setDocNumber normalizes, but Gson sets this field directly, so values
     * read from JSON skip that normalization.
     */
    @Expose
    @SerializedName("DocNumber")
    String docNumber;

    @Expose
    @SerializedName("GroupName")
    String groupName;

    @Expose
    @SerializedName("InquiryId")
    String inquiryId;

    public String getDocNumber() {
        return docNumber;
    }

    /**
     * Changing paymentType or transferKind changes getTransactionType on its next call, since
     * nothing caches the mapped value.
     */
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getId() {
        return id;
    }

    /**
     * Affects getDisplayStatus, and through it the invoice predicates.
     */
    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public String getInquiryId() {
        return this.inquiryId;
    }

    public String getStatus() { return this.status; }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getModDate() {
        return this.modDate;
    }

    public void setTransferKind(String transferKind) {
        this.transferKind = transferKind;
    }

    public String getNds() {

        // An empty or missing Nds reads as the literal "None" rather than null or empty text.
        return StringUtils.defaultIfEmpty(this.nds, "None");
    }

    public String getPaymentPurpose() {

        // A null or empty purpose reads as "", so callers need no null check.
        return StringUtils.defaultIfEmpty(this.paymentPurpose, "");
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    /**
     * Derived on every call from paymentType and transferKind through a new PaymentTypeMapper. The
     * invoice checks below compare this result with
     * TransactionType.PaymentToObdator.getValue(), so both must produce the same text.
     */
    public String getTransactionType() {
        String transferKind = getTransferKind();
        String paymentType = getPaymentType();

        // A fresh mapper is built on every call, and both invoice predicates call this first, so
        // each check pays for one mapping.
        return new PaymentTypeMapper().map(paymentType, transferKind).getValue();
    }

    public boolean isSigned() {
        return this.signed;
    }

    public String getDisplayStatus() {
        // The result depends on both the raw status and the signed flag, so changing either
        // through setStatus or setSigned can change what the invoice predicates see.
        return PaymentUtils.resolveStatus(this.status, this.signed);
    }


    public String getTransferKind() {
        return this.transferKind;
    }

    public boolean hasCreditLine() {
        // The null check comes first, so getCreditLineAmount never substitutes 0 here; a line
        // counts only from 0.01 up, so 0.005 or any negative amount gives false.
        return this.creditLineAmount != null && getCreditLineAmount() >= 0.01D;
    }


    public boolean isCredit() {
        // This is an exact, case-sensitive match; a null or differently spelled category gives
        // false.
        return "Credit".equals(getCategory());
    }

    /**
     * True only when all three hold: the mapped type is a payment to a obdator, the display
     * status is "Billed" or "BillCancelled", and transferKind exactly equals the Invoice enum name
     * (case-sensitive).
     */
    public boolean isBilledInvoicePayment() {
        // The conditions short-circuit left to right, and getDisplayStatus can run twice when its
        // first result is not "Billed".
        return TransactionType.PaymentToObdator.getValue()
                .equals(this.getTransactionType())
                && ("Billed".equals(this.getDisplayStatus()) || "BillCancelled".equals(this.getDisplayStatus()))
                && TransferKind.Invoice.name().equals(this.getTransferKind());
    }

    public boolean isReceivedInvoicePayment() {
        // Uses the same three-part test as isBilledInvoicePayment, except that the display status
        // must be "Received".
        return TransactionType.PaymentToObdator.getValue()
                .equals(this.getTransactionType())
                && "Received".equals(getDisplayStatus())
                && TransferKind.Invoice.name().equals(this.getTransferKind());
    }

    public boolean isTaxPaymentForThirdPerson() {
        // Compares with the enum constant's name(), so transferKind must hold that exact spelling;
        // null gives false.
        return TransferKind.PaymentTaxesForThirdPerson.name().equals(getTransferKind());
    }

    /**
     * There are three ways to set the amount: a primitive double, a boxed Double that can clear it
     * to null, and text parsed by NumberUtils.parseDouble.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }
    public void setAmountBoxed(Double amount) {
        this.amount = amount;
    }

    public void setAmountFromString(String amount) {
        setAmount(NumberUtils.parseDouble(amount));
    }

    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBankAccountStatus(String bankAccountStatus) {
        this.bankAccountStatus = bankAccountStatus;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Overloaded with the Double version below; a primitive argument cannot clear the commission,
     * while passing null to the boxed one makes getCommission report 0.
     */
    public void setCommission(double commission) {
        this.comission = commission;
    }

    @Override
    public boolean isSelected() {
        return this.isSelected;
    }

    public void setCommission(Double comission) {
        this.comission = comission;
    }

    public void setObdatorBankAccountId(String obdatorBankAccountId) {
        this.obdatorBankAccountId = obdatorBankAccountId;
    }

    public double getAmount() {
        // A null amount reads as 0, so sums over transactions need no null checks.
        return this.amount == null ? 0D : this.amount;
    }

    public void setObdatorBankAccountNumber(String obdatorBankAccountNumber) {
        this.obdatorBankAccountNumber = obdatorBankAccountNumber;
    }

    /**
     * @return  {@link #bankAccountId}
     */
    public String getBankAccountId() {
        return bankAccountId;
    }

    public void setObdatorBankAccountStatus(String obdatorBankAccountStatus) {
        this.obdatorBankAccountStatus = obdatorBankAccountStatus;
    }

    /**
     * @return  {@link #bankAccountName}
     */
    public String getBankAccountName() {
        // Only null is replaced with ""; an empty name is returned as it is, unlike the
        // defaultIfEmpty getters elsewhere in this class.
        return StringUtils.defaultIfNull(this.bankAccountName, "");
    }

    public void setObdatorBankBic(String obdatorBankBic) {
        this.obdatorBankBic = obdatorBankBic;
    }

    /**
     * @return {@link #bankAccountNumber}
     */
    public String getBankAccountNumber() {
        return this.bankAccountNumber;
    }

    public void setObdatorBankId(String obdatorBankId) {
        this.obdatorBankId = obdatorBankId;
    }

    public String getBankAccountStatusName() {
        // Returns the status normalized by BankAccount's companion, not the raw BankAccountStatus
        // text; no getter exposes the raw value.
        return BankAccount.Companion.normalizeStatus(bankAccountStatus);
    }

    public void setObdatorBankName(String obdatorBankName) {
        this.obdatorBankName = obdatorBankName;
    }

    /**
     * @return {@link #category}
     */
    public String getCategory() {
        return this.category;
    }

    public void setObdatorId(String obdatorId) {
        this.obdatorId = obdatorId;
    }

    /**
     * @return {@link #comission}
     */
    public double getCommission() {
        // A missing Commission reads as 0 rather than null.
        return this.comission == null ? 0 : comission;
    }

    public void setObdatorInn(String obdatorInn) {
        this.obdatorInn = obdatorInn;
    }

    public String getObdatorBankAccountId() {
        return this.obdatorBankAccountId;
    }

    public void setObdatorKpp(String obdatorKpp) {
        this.obdatorKpp = obdatorKpp;
    }

    /**
     * @return {@link #obdatorBankAccountNumber}
     */
    public String getObdatorBankAccountNumber() {
        // A null or empty account number reads as "".
        return StringUtils.defaultIfEmpty(this.obdatorBankAccountNumber, "");
    }

    public void setObdatorName(String obdatorName) {
        this.obdatorName = obdatorName;
    }

    /**
     * @return {@link #obdatorBankBic}
     */
    public String getObdatorBankBic() {
        return this.obdatorBankBic;
    }

    /**
     * @return {@link #obdatorBankCorrAccount}
     */
    public String getObdatorBankCorrAccount() {
        return this.obdatorBankCorrAccount;
    }

    public void setObdatorBankCorrAccount(String obdatorBankCorrAccount) { this.obdatorBankCorrAccount = obdatorBankCorrAccount; }

    public void setObdatorShortName(String obdatorShortName) {
        this.obdatorShortName = obdatorShortName;
    }

    /**
     * @return {@link #obdatorBankId}
     */
    public String getObdatorBankId() {
        return this.obdatorBankId;
    }

    public void setCreditLineAmount(Double creditLineAmount) {
        this.creditLineAmount = creditLineAmount;
    }

    /**
     * @return {@link #obdatorBankName}
     */
    public String getObdatorBankName() {
        return this.obdatorBankName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getObdatorId() {
        return this.obdatorId;
    }

    public void setCurrencyTransferAmount(Double currencyTransferAmount) {
        this.currencyTransferAmount = currencyTransferAmount;
    }

    public String getObdatorInn() {
        return this.obdatorInn;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getObdatorKpp() {
        return obdatorKpp;
    }

    public void setDebetClarificationEndDate(Date debetClarificationEndDate) {
        this.debetClarificationEndDate = debetClarificationEndDate;
    }

    /**
     * @return {@link #obdatorName}
     */
    public String getObdatorName() {
        return this.obdatorName;
    }

    public void setDebetClarificationErrorInfoForPayer(String debetClarificationErrorInfoForPayer) {
        this.debetClarificationErrorInfoForPayer = debetClarificationErrorInfoForPayer;
    }

    public String getObdatorShortName() {
        return this.obdatorShortName;
    }

    public void setDebetClarificationErrorType(String debetClarificationErrorType) {
        this.debetClarificationErrorType = debetClarificationErrorType;
    }


    /**
     * These Selectable methods share the isSelected field with setIsSelected.
     */
    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * @return the {@link #creditLineAmount} value, or 0 when it is not set.
     */
    public double getCreditLineAmount() {
        return this.creditLineAmount == null ?
                0 :
                this.creditLineAmount;
    }


    public void setDocNumber(String docNumber) {
        // Empty input is stored unchanged, while other text is round-tripped through
        // NumberUtils.parseInt, so the stored value is the integer's own text rather than the
        // input as typed.
        this.docNumber = StringUtils.isEmpty(docNumber) ?
                docNumber :
                NumberUtils.parseInt(docNumber).toString();
    }


    public String getCurrency() {
        return currency;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * @return {@link #currencyTransferAmount}
     */
    public double getCurrencyTransferAmount() {
        // A missing CurrencyTransferAmount reads as 0.
        return this.currencyTransferAmount == null ? 0D : this.currencyTransferAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return {@link #date}
     */
    public Date getDate() {
        // A null date is not stored; each call returns a new Date for the current moment, so two
        // calls on an undated transaction can differ.
        return this.date == null ? new Date() : this.date;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    /**
     * @return {@link #debetClarificationEndDate}
     */
    @Nullable
    public Date getDebetClarificationEndDate() {
        return this.debetClarificationEndDate;
    }


    public void setModDate(Date modDate) {
        this.modDate = modDate;
    }

    /**
     * @return {@link #debetClarificationErrorInfoForPayer}
     * or default values.
     */
    public String getDebetClarificationErrorInfoForPayer() {
        // Null is replaced with a fixed Russian default message, but an empty string is returned
        // unchanged.
        return StringUtils.defaultIfNull(this.debetClarificationErrorInfoForPayer, "неверно указаны реквизиты");
    }

    public void setNds(String nds) {
        this.nds = nds;
    }
    /**
     * @return {@link #debetClarificationErrorType}
     */
    public String getDebetClarificationErrorType() {
        return this.debetClarificationErrorType;
    }


    public void setPaymentPurpose(String paymentPurpose) {
        this.paymentPurpose = paymentPurpose;
    }
}
