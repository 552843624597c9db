/*
 * Carries invoice requisites between the app and the server: Gson fills each field from its
 * PascalCase key, and the getters and setters expose the fields one to one. The fields are
 * package-private, so code in this package can also read and write them directly without the
 * setters.
 */
package welrera.ru.commonapp.dataModel;

import java.io.Serializable;
import java.util.Date;
import com.google.gson.annotations.SerializedName;

/**
 * Invoice requisites: bank account, company, obdator, amount, date and NDS type. Because the
 * class is Serializable, every field type must stay serializable. Adding a non-serializable field
 * breaks serialization of the whole object.
 */
public class InvoiceDetails implements Serializable {

    @SerializedName("BankAccountCurrency")
    String mBankAccountCurrency;

    @SerializedName("BankAccountNumber")
    String mBankAccountNumber;

    /**
     * The BIK is held as text, so any leading zeros are kept.
     */
    @SerializedName("BankBik")
    String mBankBik;

    @SerializedName("BankId")
    String mBankId;

    @SerializedName("BankName")
    String mBankName;

    /**
     * INN and KPP are stored as given, and nothing here checks their format or length.
     */
    @SerializedName("CompanyInn")
    String mCompanyInn;

    @SerializedName("CompanyKpp")
    String mCompanyKpp;

    @SerializedName("CompanyName")
    String mCompanyName;

    /**
     * Only an identifier string; no Obdator object is loaded here.
     */
    @SerializedName("ObdatorId")
    String mObdatorId;

    /**
     * Boxed Double, null when InvoiceAmount is missing, so unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("InvoiceAmount")
    Double mInvoiceAmount;

    /**
     * Gson parses this with its configured date format, and a string it cannot parse fails the
     * read.
     */
    @SerializedName("InvoiceDate")
    Date mInvoiceDate;

    /**
     * The NDS type is a raw string, and no set of allowed values is enforced.
     */
    @SerializedName("InvoiceNdsType")
    String mInvoiceNdsType;

    @SerializedName("InvoiceNumber")
    String mInvoiceNumber;

    public String getBankAccountCurrency() {
        return mBankAccountCurrency;
    }

    public String getBankAccountNumber() {
        return mBankAccountNumber;
    }

    public String getBankBik() {
        return mBankBik;
    }

    public String getBankId() {
        return mBankId;
    }

    public String getBankName() {
        return mBankName;
    }

    public String getCompanyInn() {
        return mCompanyInn;
    }

    public String getCompanyKpp() {
        return mCompanyKpp;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public String getObdatorId() {
        return mObdatorId;
    }

    public Double getInvoiceAmount() {
        return mInvoiceAmount;
    }

    public Date getInvoiceDate() {
        return mInvoiceDate;
    }

    public String getInvoiceNdsType() {
        return mInvoiceNdsType;
    }

    public String getInvoiceNumber() {
        return mInvoiceNumber;
    }

    /**
     * The parameters share the field names, so this. is what assigns the field instead of the
     * parameter.
     */
    public void setBankAccountCurrency(String mBankAccountCurrency) {
        this.mBankAccountCurrency = mBankAccountCurrency;
    }

    public void setBankAccountNumber(String mBankAccountNumber) {
        this.mBankAccountNumber = mBankAccountNumber;
    }

    public void setBankBik(String mBankBik) {
        this.mBankBik = mBankBik;
    }

    public void setBankId(String mBankId) {
        this.mBankId = mBankId;
    }

    public void setBankName(String mBankName) {
        this.mBankName = mBankName;
    }

    public void setCompanyInn(String mCompanyInn) {
        this.mCompanyInn = mCompanyInn;
    }

    public void setCompanyKpp(String mCompanyKpp) {
        this.mCompanyKpp = mCompanyKpp;
    }

    public void setCompanyName(String mCompanyName) {
        this.mCompanyName = mCompanyName;
    }

    public void setObdatorId(String mObdatorId) {
        this.mObdatorId = mObdatorId;
    }

    public void setInvoiceAmount(Double mInvoiceAmount) {
        this.mInvoiceAmount = mInvoiceAmount;
    }

    public void setInvoiceDate(Date mInvoiceDate) {
        this.mInvoiceDate = mInvoiceDate;
    }

    public void setInvoiceNdsType(String mInvoiceNdsType) {
        this.mInvoiceNdsType = mInvoiceNdsType;
    }

    public void setInvoiceNumber(String mInvoiceNumber) {
        this.mInvoiceNumber = mInvoiceNumber;
    }
}
