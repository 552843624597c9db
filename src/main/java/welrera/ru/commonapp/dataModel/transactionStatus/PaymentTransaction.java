/*
 * Extends the base transaction with tax, communal and third-party payer details read from JSON,
 * and keeps the payment purpose in two linked forms. The base class holds the raw purpose string.
 * paymentPurposeInfo holds the structured result that PaymentPurposeFormatter builds from that
 * string, the amount, NDS, payer INN and KPP, third-party name, payment type and communal info.
 * Setters for the amount, NDS, purpose, third-party fields, UIN and communal info call
 * rebuildPaymentPurpose, and getPaymentPurpose reads the structured form back. Amount and NDS
 * changes first clear the stored end part; third-party changes first clear the start part.
 */
package welrera.ru.commonapp.dataModel.transactionStatus;

import app.account.PaymentCategory;
import app.payment.TransactionActualObdator;
import app.payment.TransactionCommunalPaymentInfo;
import app.payments.format.PaymentPurposeFormatter;
import app.payments2.TransactionType;
import ixdabex.SubtractTaxCalculator;
import company.CompanyRequisites;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import welrera.ru.commonapp.dataModel.Invoice;
import welrera.ru.commonapp.dataModel.transactions.Transaction2;
import welrera.ru.payments.telephone_payments.ui.main.RallaRoFragmentParams;
import welrera.ru.repository.newPayment.PaymentPurpose;
import welrera.ru.utils.StringUtils;

import okhttp3.Headers;

/**
 * @deprecated Dont write new code that uses this class
 */
@Deprecated
public class PaymentTransaction extends Transaction2 {

    @SerializedName("InvoiceContract")
    Invoice mInvoice;

    @SerializedName("DelayedDue")
    java.util.Date delayedDue;

    @SerializedName("CommunalPaymentInfo")
    @Expose
    public TransactionCommunalPaymentInfo communalPaymentInfo;

    /**
     * Starts empty, so getClarifications returns a list when the key is absent.
     */
    @Expose
    @SerializedName("Clarifications")
    ArrayList<TransactionStatus> clarifications = new ArrayList<>();

    @Expose
    @SerializedName("SendAttentionMessage")
    String sendAttentionMessage;

    @Expose
    @SerializedName("SendAttentionEmail")
    String sendAttentionEmail;

    @Expose
    @SerializedName("CustomCode")
    String customCode;

    @Expose
    @SerializedName("Oktmo")
    String oktmo;

    @Expose
    @SerializedName("Kbk")
    String kbk;

    @Expose
    @SerializedName("TaxPeriod")
    String taxPeriod;

    @Expose
    @SerializedName("TaxYear")
    String taxYear;

    @Expose
    @SerializedName("TaxDocumentDate")
    String taxDocumentDate;

    @Expose
    @SerializedName("TaxDocumentNumber")
    String taxDocumentNumber;

    @Expose
    @SerializedName("Uin")
    String uin;

    @Expose
    @SerializedName("TaxThirdPersonName")
    String taxThirdPersonName;

    @Expose
    @SerializedName("TaxThirdPersonInn")
    String taxThirdPersonInn;

    @Expose
    @SerializedName("TaxThirdPersonKpp")
    String taxThirdPersonKpp;

    @Expose
    @SerializedName("TaxMonth")
    String taxMonth;

    @Expose
    @SerializedName("CompanyInn")
    String payerInn;

    @Expose
    @SerializedName("ActualObdator")
    TransactionActualObdator actualObdator;

    @Expose
    @SerializedName("CompanyKpp")
    String payerKpp;

    @Expose
    @SerializedName("PayerStatus")
    String payerStatus;

    @Expose
    @SerializedName("PaymentReason")
    String paymentReason;

    @SerializedName("IncomeTypeCode")
    String incomeTypeCode;

    @SerializedName("MyCommunalPaymentType")
    String myCommunalPaymentType;


    /**
     * Drops the non-editable end part, writes the shortened full purpose back into the base
     * string, then rebuilds. The write must come first because rebuildPaymentPurpose reads the
     * base string. paymentPurposeInfo must be non-null here.
     */
    private void resetEndOfPurpose() {
        paymentPurposeInfo.nonEditableEndOfPurpose = null;
        super.setPaymentPurpose(paymentPurposeInfo.getFullPurpose());
        rebuildPaymentPurpose();
    }

    /**
     * Same steps as resetEndOfPurpose, but clears the non-editable start part; the third-party
     * setters use it.
     */
    private void resetStartOfPurpose() {
        paymentPurposeInfo.nonEditableStartOfPurpose = null;
        super.setPaymentPurpose(paymentPurposeInfo.getFullPurpose());
        rebuildPaymentPurpose();
    }

    public void setPaymentReason(String paymentReason) {
        this.paymentReason = paymentReason;
    }

    public void setSendAttentionEmail(String sendAttentionEmail) {
        this.sendAttentionEmail = sendAttentionEmail;
    }

    public void setSendAttentionMessage(String sendAttentionMessage) {
        this.sendAttentionMessage = sendAttentionMessage;
    }

    public void setTaxDocumentDate(String taxDocumentDate) {
        this.taxDocumentDate = taxDocumentDate;
    }

    public void setTaxDocumentNumber(String taxDocumentNumber) {
        this.taxDocumentNumber = taxDocumentNumber;
    }

    /**
     * True only when requisites info is present and reports a change; null gives false.
     */
    public boolean isActualObdator() {
        return actualObdator != null && actualObdator.isRequisitesChanged();
    }

    @SerializedName("ObdatorType")
    String obdatorType;

    @SerializedName("ObdatorBank")
    CompanyRequisites obdatorBankAcc;

    @SerializedName("MyInn")
    String myInn;

    @SerializedName("MyKpp")
    String myKpp;

    @SerializedName("TelephonePaymentParams")
    private RallaRoFragmentParams telephonePaymentParams;

    /**
     * Starts non-null, so getPaymentPurpose reads this rather than the base string; each rebuild
     * replaces it with a new object.
     */
    @SerializedName("PaymentPurposeInfo")
    PaymentPurpose paymentPurposeInfo = new PaymentPurpose("","","");

    public PaymentCategory newMenuPaymentType;


    public void setTaxMonth(String taxMonth) {
        this.taxMonth = taxMonth;
    }

    /**
     * Falls back to the base string only after paymentPurposeInfo has been set to null.
     */
    @Override
    public String getPaymentPurpose() {
        if (paymentPurposeInfo == null) {
            return super.getPaymentPurpose();
        } else {
            return paymentPurposeInfo.getFullPurpose();
        }
    }

    public ArrayList<TransactionStatus> getClarifications() {
        return clarifications;
    }

    public void setTaxPeriod(String taxPeriod) {
        this.taxPeriod = taxPeriod;
    }

    public TransactionCommunalPaymentInfo getCommunalPaymentInfo() {
        return communalPaymentInfo;
    }

    public void setTaxThirdPersonInn(String taxThirdPersonInn) {
        this.taxThirdPersonInn = taxThirdPersonInn;
        resetStartOfPurpose();
    }

    public CompanyRequisites getObdatorBankAcc() {
        return obdatorBankAcc;
    }

    public void setTaxThirdPersonKpp(String taxThirdPersonKpp) {
        this.taxThirdPersonKpp = taxThirdPersonKpp;
        resetStartOfPurpose();
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setTaxThirdPersonName(String taxThirdPersonName) {
        this.taxThirdPersonName = taxThirdPersonName;
        resetStartOfPurpose();
    }

    /**
     * A UIN of "0" counts as no UIN for display; getUin has already turned null into an empty
     * string.
     */
    public String getUinForDisplay() {
        return "0".equals(getUin()) ? "" : getUin();
    }

    public void setTaxYear(String taxYear) {
        this.taxYear = taxYear;
    }

    public String getIncomeTypeCode() {
        return incomeTypeCode;
    }

    public void setTelephonePaymentParams(RallaRoFragmentParams telephonePaymentParams) {
        this.telephonePaymentParams = telephonePaymentParams;
    }

    public Invoice getInvoice() {
        return mInvoice;
    }

    public void setUin(String uin) {
        this.uin = uin;
        rebuildPaymentPurpose();
    }

    public String getKbk() {
        return kbk;
    }

    /**
     * Splits the base purpose on double slashes. Three parts take the first as the payer INN; four
     * parts take the first two as INN and KPP, so A//B//x//y gives INN A and KPP B. Other counts
     * keep the current values, including those from setMyInnKpp. String.split drops trailing empty
     * parts, so A//B// counts as two. A null base purpose would throw at the split.
     */
    public void rebuildPaymentPurpose() {
        String pp = super.getPaymentPurpose();
        String[] inn = pp.split("//");
        if (inn.length == 3) {
            myInn = inn[0];
        }
        else if (inn.length == 4) {
            myInn = inn[0];
            myKpp = inn[1];
        }

        PaymentPurposeFormatter formatter = new PaymentPurposeFormatter(
                pp, getAmount(), getNds(),
                new SubtractTaxCalculator(),
                myInn, myKpp,
                taxThirdPersonName, getPaymentType(), communalPaymentInfo, null
        );

        // Replaces the structured purpose outright, so any earlier cleared or edited parts are
        // whatever the formatter now builds.
        paymentPurposeInfo = formatter.buildPaymentRequest();
    }

    /**
     * Applies only to communal payments. Returns the name of the first identifier that is filled
     * in, checking uin, then serviceId, then singlePersonalAccount; a UIN of "0" counts as unset.
     * Returns null when none is set, when communal info is absent, or for other payment types.
     * getPaymentType must be non-null.
     */
    public String findMissingCommunalField() {
        if (getPaymentType().equals(TransactionType.CommunalPayment.getValue())) {
            if (!StringUtils.isEmpty(getUin()) && !getUin().equals("0")) {
                return "uin";
            } else if (getCommunalPaymentInfo() != null) {
                if (!StringUtils.isEmpty(getCommunalPaymentInfo().getServiceId())) {
                    return "serviceId";
                } else if (!StringUtils.isEmpty(getCommunalPaymentInfo().getSinglePersonalAccount())) {
                    return "singlePersonalAccount";
                }
            }
        }

        return null;
    }

    public String getOktmo() {
        return oktmo;
    }

    /**
     * Whether this is a third-party tax payment is decided by the third-party INN alone.
     */
    @Override
    public boolean isTaxPaymentForThirdPerson() {
        return StringUtils.isNotEmpty(taxThirdPersonInn);
    }

    public String getPayerInn() {
        return payerInn;
    }

    /**
     * The amount is a formatter input, so after storing it the end part is cleared and the purpose
     * rebuilt.
     */
    @Override
    public void setAmount(double amount) {
        super.setAmount(amount);
        resetEndOfPurpose();
    }

    public String getPayerKpp() {
        return payerKpp;
    }

    public String getPayerStatus() {
        return payerStatus;
    }

    public PaymentPurpose getPaymentPurposeInfo() {
        return paymentPurposeInfo;
    }

    public String getPaymentReason() {
        return paymentReason;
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

    public String getTaxPeriod() {
        return taxPeriod;
    }

    /**
     * Rebuilds after base header parsing, so the structured purpose is recomputed from the state
     * that parsing leaves.
     */
    @Override
    public void parseHeaders(Headers other) {
        super.parseHeaders(other);
        rebuildPaymentPurpose();
    }

    public String getTaxThirdPersonInn() {
        return taxThirdPersonInn;
    }

    public String getTaxThirdPersonKpp() {
        return taxThirdPersonKpp;
    }

    public String getTaxThirdPersonName() {
        return taxThirdPersonName;
    }

    public String getTaxYear() {
        return taxYear;
    }

    public RallaRoFragmentParams getTelephonePaymentParams() {
        return telephonePaymentParams;
    }

    public String getUin() {
        return StringUtils.defaultIfNull(uin, "");
    }

    public java.util.Date getDelayedDue() {
        return delayedDue;
    }

    public void setDelayedDue(java.util.Date delayedDue) {
        this.delayedDue = delayedDue;
    }

    public void setActualObdator(TransactionActualObdator actualObdator) {
        this.actualObdator = actualObdator;
    }

    public void setClarifications(ArrayList<TransactionStatus> clarifications) {
        this.clarifications = clarifications;
    }

    public void setCommunalPaymentInfo(TransactionCommunalPaymentInfo communalPaymentInfo) {
        this.communalPaymentInfo = communalPaymentInfo;
        rebuildPaymentPurpose();
    }

    /**
     * Requires communal info to be set, since it writes straight into it. A value of 7 is stored
     * as period month "7", and null is passed on as null.
     */
    public void setCommunalIdNumber(@Nullable Integer communalIdNumber) {
        getCommunalPaymentInfo().setPeriodMonth(communalIdNumber != null ? communalIdNumber.toString() : null);
        rebuildPaymentPurpose();
    }

    /**
     * Same as setCommunalIdNumber, but for the period year.
     */
    public void setCommunalSecondNumber(@Nullable Integer communalSecondNumber) {
        getCommunalPaymentInfo().setPeriodYear(communalSecondNumber != null ? communalSecondNumber.toString() : null);
        rebuildPaymentPurpose();
    }

    /**
     * The two text setters store the service id and the single personal account respectively, and
     * both rebuild.
     */
    public void setCommunalTextOne(String communalText) {
        getCommunalPaymentInfo().setServiceId(communalText);
        rebuildPaymentPurpose();
    }

    public void setCommunalTextTwo(String communalText) {
        getCommunalPaymentInfo().setSinglePersonalAccount(communalText);
        rebuildPaymentPurpose();
    }

    public void setObdatorBankAcc(CompanyRequisites obdatorBankAcc) {
        this.obdatorBankAcc = obdatorBankAcc;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public void setIncomeTypeCode(String incomeTypeCode) {
        this.incomeTypeCode = incomeTypeCode;
    }

    public void setInvoice(Invoice invoice) {
        mInvoice = invoice;
    }

    public void setKbk(String kbk) {
        this.kbk = kbk;
    }

    public String getMyCommunalPaymentType() { return myCommunalPaymentType; }

    public void setMyCommunalPaymentType(String myCommunalPaymentType) {
        this.myCommunalPaymentType = myCommunalPaymentType;
    }

    /**
     * Does not rebuild; a later rebuild overwrites these values when the purpose text splits into
     * three or four parts.
     */
    public void setMyInnKpp(String myInn, String myKpp) {
        this.myInn = myInn;
        this.myKpp = myKpp;
    }

    public void setOktmo(String oktmo) {
        this.oktmo = oktmo;
    }

    public void setPayerInn(String payerInn) {
        this.payerInn = payerInn;
    }

    public void setPayerKpp(String payerKpp) {
        this.payerKpp = payerKpp;
    }

    /**
     * NDS is a formatter input, so, as with setAmount, the end part is cleared and rebuilt.
     */
    @Override
    public void setNds(String nds) {
        super.setNds(nds);
        resetEndOfPurpose();
    }

    public void setPayerStatus(String payerStatus) {
        this.payerStatus = payerStatus;
    }

    /**
     * The rebuild reparses the new text for INN and KPP and replaces the structured purpose.
     */
    @Override
    public void setPaymentPurpose(String paymentPurpose) {
        super.setPaymentPurpose(paymentPurpose);
        rebuildPaymentPurpose();
    }

    /**
     * Replaces the structured purpose without touching the base string or rebuilding. If it is set
     * to null, getPaymentPurpose falls back to the base string. The reset helpers, reached through
     * setAmount, setNds and the third-party setters, still need it non-null.
     */
    public void setPaymentPurposeInfo(PaymentPurpose paymentPurposeInfo) {
        this.paymentPurposeInfo = paymentPurposeInfo;
    }
}
