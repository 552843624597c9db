/*
 * A payment order exchanged as JSON through Gson. It holds the payer account, amount, receiver
 * with its bank, tax details, notification settings, an optional third-party taxpayer and communal
 * payment data. It is filled either field by field from the empty constructor or in one step from
 * a PaymentTransaction. Two accessors add logic: setSendAttentionEmail also switches the
 * sendAttention flag, and getAmount reports a missing amount as zero.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.payment.Bank;

import app.payment.Obdator;

import app.payment.TransactionCommunalPaymentInfo;

import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;

import android.text.TextUtils;

public class PaymentOrder {

    @SerializedName("Id")
    @Expose
    private String id;

    /**
     * Boxed, so a response without Amount leaves it null. getAmount hides that as 0, and setAmount
     * can only store a real number.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;

    @SerializedName("FromAccount")
    @Expose
    private String fromAccount;

    /**
     * The receiver carries its own bank; the copying constructor builds both from the
     * transaction's Obdator fields.
     */
    @SerializedName("Reciever")
    @Expose
    private Obdator receiver;

    @SerializedName("Currency")
    @Expose
    private String currency;

    @SerializedName("CustomCode")
    @Expose
    private String customCode;

    /**
     * Package-private, unlike its neighbours, so classes in this package can assign it without
     * setPayerInn.
     */
    @SerializedName("PayerInn")
    @Expose
    String payerInn;

    @SerializedName("PayerKpp")
    @Expose
    private String payerKpp;

    @SerializedName("PayerStatus")
    @Expose
    private String payerStatus;

    @SerializedName("KBK")
    @Expose
    private String kBK;

    @SerializedName("OKTMO")
    @Expose
    private String oKTMO;

    @SerializedName("PaymentReason")
    @Expose
    private String paymentReason;

    @SerializedName("TaxPeriod")
    @Expose
    private String taxPeriod;

    @SerializedName("TaxMonth")
    @Expose
    private String taxMonth;

    @SerializedName("TaxYear")
    @Expose
    private String taxYear;

    @SerializedName("TaxDocumentNumber")
    @Expose
    private String taxDocumentNumber;

    @SerializedName("TaxDocumentDate")
    @Expose
    private String taxDocumentDate;

    @SerializedName("PaymentType")
    @Expose
    private String paymentType;

    @SerializedName("UIN")
    @Expose
    private String uIN;

    @SerializedName("DocNumber")
    @Expose
    private String docNumber;

    /**
     * Primitive, so it defaults to false for an empty order, while the copying constructor always
     * sets it to true.
     */
    @SerializedName("ManualEditDocNumber")
    @Expose
    private boolean manualEditDocNumber;

    @SerializedName("PaymentPurpose")
    @Expose
    private String paymentPurpose;

    /**
     * Kept in step with the email: setSendAttentionEmail turns it on for non-empty text and off
     * for null or empty.
     */
    @SerializedName("SendAttention")
    @Expose
    private boolean sendAttention;

    @SerializedName("SendAttentionEmail")
    @Expose
    private String sendAttentionEmail;

    @SerializedName("SendAttentionMessage")
    @Expose
    private String sendAttentionMessage;

    @SerializedName("IncomeTypeCode")
    private String incomeTypeCode;

    @SerializedName("CreditLineAmount")
    @Expose
    private Double creditLineAmount;

    @SerializedName("NDS")
    @Expose
    private String nDS;

    /**
     * Stays null unless the copying constructor finds a tax payment made for a third person.
     */
    @Expose
    @SerializedName("TaxThirdPerson")
    private ThirdPersonInfo thirdPerson;

    /**
     * Leaves every reference field null and both flags false. Gson can use it to create instances
     * before filling their fields.
     */
    public PaymentOrder() {

    }

    public String getTaxPeriod() {
        return taxPeriod;
    }

    public String getTaxYear() {
        return taxYear;
    }

    public String getUIN() {
        return uIN;
    }

    /**
     * Takes a primitive, so after this call amount is never null.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Public as well as settable, so callers may read or assign it directly.
     */
    @Expose
    @SerializedName("CommunalPaymentInfo")
    public TransactionCommunalPaymentInfo communalPaymentInfo;

    public void setCommunalPaymentInfo(TransactionCommunalPaymentInfo communalPaymentInfo) {
        this.communalPaymentInfo = communalPaymentInfo;
    }

    public void setCreditLineAmount(Double creditLineAmount) {
        this.creditLineAmount = creditLineAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncomeTypeCode(String incomeTypeCode) {
        this.incomeTypeCode = incomeTypeCode;
    }

    public void setKBK(String kBK) {
        this.kBK = kBK;
    }

    public void setManualEditDocNumber(boolean manualEditDocNumber) {
        this.manualEditDocNumber = manualEditDocNumber;
    }

    public void setNDS(String nDS) {
        this.nDS = nDS;
    }

    public void setOKTMO(String oKTMO) {
        this.oKTMO = oKTMO;
    }

    public void setPayerInn(String payerInn) {
        this.payerInn = payerInn;
    }

    public void setPayerKpp(String payerKpp) {
        this.payerKpp = payerKpp;
    }

    public void setPayerStatus(String payerStatus) {
        this.payerStatus = payerStatus;
    }

    public void setPaymentPurpose(String paymentPurpose) {
        this.paymentPurpose = paymentPurpose;
    }

    public void setPaymentReason(String paymentReason) {
        this.paymentReason = paymentReason;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setReceiver(Obdator receiver) {
        this.receiver = receiver;
    }

    public void setSendAttention(boolean sendAttention) {
        this.sendAttention = sendAttention;
    }

    public void setSendAttentionEmail(String sendAttentionEmail) {
        this.sendAttentionEmail = sendAttentionEmail;
        // For example, null or "" clears the flag, and any non-empty text sets it.
        // TextUtils.isEmpty treats both null and length zero as empty.
        setSendAttention(!TextUtils.isEmpty(sendAttentionEmail));
    }

    public void setSendAttentionMessage(String sendAttentionMessage) {
        this.sendAttentionMessage = sendAttentionMessage;
    }

    public double getAmount() {
        // Unboxes with a default: a missing amount reads as 0.0, so callers never get null.
        return amount == null ? 0 : amount;
    }

    public void setTaxDocumentDate(String taxDocumentDate) {
        this.taxDocumentDate = taxDocumentDate;
    }

    public TransactionCommunalPaymentInfo getCommunalPaymentInfo() {
        return communalPaymentInfo;
    }

    public void setTaxDocumentNumber(String taxDocumentNumber) {
        this.taxDocumentNumber = taxDocumentNumber;
    }

    /**
     * Unlike getAmount, this returns the boxed value, so it can be null.
     */
    public Double getCreditLineAmount() {
        return creditLineAmount;
    }

    public void setTaxMonth(String taxMonth) {
        this.taxMonth = taxMonth;
    }

    public String getCurrency() {
        return currency;
    }

    public void setTaxPeriod(String taxPeriod) {
        this.taxPeriod = taxPeriod;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setTaxYear(String taxYear) {
        this.taxYear = taxYear;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public void setUIN(String uIN) {
        this.uIN = uIN;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getId() {
        return id;
    }

    public String getIncomeTypeCode() {
        return incomeTypeCode;
    }

    public String getKBK() {
        return kBK;
    }

    public boolean isManualEditDocNumber() {
        return manualEditDocNumber;
    }

    public String getNDS() {
        return nDS;
    }

    public String getOKTMO() {
        return oKTMO;
    }

    public String getPayerInn() {
        return payerInn;
    }

    public String getPayerKpp() {
        return payerKpp;
    }

    public String getPayerStatus() {
        return payerStatus;
    }

    public String getPaymentPurpose() {
        return paymentPurpose;
    }

    public String getPaymentReason() {
        return paymentReason;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public Obdator getReceiver() {
        return receiver;
    }

    public boolean isSendAttention() {
        return sendAttention;
    }

    public String getSendAttentionEmail() {
        return sendAttentionEmail;
    }

    public String getSendAttentionMessage() {
        return sendAttentionMessage;
    }

    public String getTaxDocumentDate() {
        return taxDocumentDate;
    }

    public String getTaxDocumentNumber() {
        return taxDocumentNumber;
    }

    public String getTaxMonth() {
        return taxMonth;
    }

    /**
     * Copies a transaction into an order field by field. The nested Bank and Obdator are built
     * fresh here, not taken from the transaction.
     */
    public PaymentOrder(PaymentTransaction pt) {

        // Values come from the matching transaction getters, except for the month, the manual-edit
        // flag and the third-person data handled below.
        setId(pt.getId());

        // The receiver's bank is assembled from the transaction's Obdator bank id, BIC,
        // correspondent account, name and account number.
        Bank bank = new Bank();
        bank.setId(pt.getObdatorBankId());
        bank.setBic(pt.getObdatorBankBic());
        bank.setCorrespondentAccount(pt.getObdatorBankCorrAccount());
        bank.setName(pt.getObdatorBankName());
        bank.setAccountNumber(pt.getObdatorBankAccountNumber());

        Obdator obdator = new Obdator();
        obdator.setId(pt.getObdatorId());
        obdator.setInn(pt.getObdatorInn());
        obdator.setKpp(pt.getObdatorKpp());
        obdator.setName(pt.getObdatorName());
        obdator.setShortName(pt.getObdatorShortName());
        obdator.setBank(bank);

        // The bank is nested inside the Obdator, and the Obdator becomes the order's receiver.
        setReceiver(obdator);
        setAmount(pt.getAmount());
        setPaymentPurpose(pt.getPaymentPurpose());
        setNDS(pt.getNds());
        setFromAccount(pt.getBankAccountId());
        setPaymentType(pt.getPaymentType());
        setPayerStatus(pt.getPayerStatus());
        setPayerInn(pt.getPayerInn());
        setPayerKpp(pt.getPayerKpp());
        setKBK(pt.getKbk());
        setOKTMO(pt.getOktmo());
        setPaymentReason(pt.getPaymentReason());
        setIncomeTypeCode(pt.getIncomeTypeCode());
        setTaxPeriod(pt.getTaxPeriod());
        setCreditLineAmount(pt.getCreditLineAmount());
        // An annual tax period carries month "00"
        if (pt.getTaxPeriod() != null && pt.getTaxPeriod().equals("ГД")) {
            setTaxMonth("00");
        } else {
            setTaxMonth(pt.getTaxMonth());
        }
        setTaxYear(pt.getTaxYear());
        setTaxDocumentNumber(pt.getTaxDocumentNumber());
        setTaxDocumentDate(pt.getTaxDocumentDate());
        setUIN(pt.getUin());
        setCustomCode(pt.getCustomCode());
        setCurrency(pt.getCurrency());
        // Goes through the setter, so sendAttention is derived from whether the copied email is
        // empty.
        setSendAttentionEmail(pt.getSendAttentionEmail());
        setSendAttentionMessage(pt.getSendAttentionMessage());
        setDocNumber(pt.getDocNumber());
        // Orders built from a transaction are always marked as having a manually edited document
        // number.
        setManualEditDocNumber(true);

        // A ThirdPersonInfo is created and filled with that person's INN, KPP and name only for a
        // third-party tax payment; otherwise thirdPerson stays null.
        if (pt.isTaxPaymentForThirdPerson()) {
            thirdPerson = new ThirdPersonInfo();
            thirdPerson.inn = pt.getTaxThirdPersonInn();
            thirdPerson.kpp = pt.getTaxThirdPersonKpp();
            thirdPerson.name = pt.getTaxThirdPersonName();
        }

        setCommunalPaymentInfo(pt.getCommunalPaymentInfo());

    }


    /**
     * Name, INN and KPP of the third person, written under TaxThirdPerson. Its fields are
     * package-private and set directly by the enclosing class, with no accessors.
     */
    public static class ThirdPersonInfo {

        @SerializedName("Name")
        @Expose
        String name;

        @SerializedName("Inn")
        @Expose
        String inn;

        @SerializedName("Kpp")
        @Expose
        String kpp;

    }

}
