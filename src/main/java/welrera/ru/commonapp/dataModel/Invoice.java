/*
 * Holds one invoice: the bank account, booker and Obdator details, date, number, description,
 * NdsType and product lines, each mapped to a JSON key by Gson. It implements Serializable, so the
 * object can also go through Java serialization as long as its field values can. No field has
 * @Expose, so a Gson built to keep only exposed fields would skip all of them.
 */
package welrera.ru.commonapp.dataModel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import welrera.ru.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class Invoice implements Serializable {

    @SerializedName("BankAccountId")
    String mBankAccountId;

    @SerializedName("NeedQr")
    Boolean mBarcodeEnabled;

    @SerializedName("BookerName")
    String mBookerName;

    @SerializedName("BookerTitle")
    String mBookerTitle;

    @SerializedName("ObdatorAddress")
    String mObdatorAddress;

    @SerializedName("ObdatorEmail")
    String mObdatorEmail;

    @SerializedName("ObdatorId")
    String mObdatorId;

    @SerializedName("ObdatorInn")
    String mObdatorInn;

    @SerializedName("ObdatorKpp")
    String mObdatorKpp;

    @SerializedName("ObdatorName")
    String mObdatorName;

    /**
     * The date is kept as a string, in whatever format the server or caller supplies.
     */
    @SerializedName("Date")
    String mDate;

    @SerializedName("Description")
    String mDescription;

    @SerializedName("InvoiceId")
    String mInvoiceId;

    @SerializedName("NdsType")
    String mNdsType;

    @SerializedName("Number")
    String mNumber;

    /**
     * Declared as ArrayList rather than List, so setProducts and getProducts use that exact type.
     * It is null until it is set or read from JSON.
     */
    @SerializedName("Products")
    ArrayList<ProductItem> mProducts;

    /**
     * These setters assign directly with no checks, so callers can store null or empty values.
     */
    public void setDate(String date) {
        mDate = date;
    }

    public void setDescription(String description) {
        mDescription = description;
    }
    public void setInvoiceId(String invoiceId) {
        mInvoiceId = invoiceId;
    }
    public void setNdsType(String ndsType) {
        mNdsType = ndsType;
    }
    public void setNumber(String number) {
        mNumber = number;
    }
    /**
     * Stores the caller's list itself, so later changes to that list show up in this invoice.
     */
    public void setProducts(ArrayList<ProductItem> products) {
        mProducts = products;
    }


    public String getBankAccountId() {
        return mBankAccountId;
    }

    @Nullable
    public Boolean getBarcodeEnabled() {
        return mBarcodeEnabled;
    }

    public String getBookerName() {
        return mBookerName;
    }

    public String getBookerTitle() {
        return mBookerTitle;
    }

    public String getObdatorAddress() {
        return mObdatorAddress;
    }

    public String getObdatorEmail() {
        return mObdatorEmail;
    }

    public String getObdatorId() {
        return mObdatorId;
    }

    public String getObdatorInn() {
        return mObdatorInn;
    }

    public String getObdatorKpp() {
        return mObdatorKpp;
    }

    public String getObdatorName() {
        return mObdatorName;
    }

    public String getDate() {
        return mDate;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getInvoiceId() {
        return mInvoiceId;
    }

    public String getNdsType() {
        return mNdsType;
    }

    /**
     * Unlike the other getters, this one passes mNumber through StringUtils.defaultIfNull with an
     * empty-string default instead of returning the raw field.
     */
    public String getNumber() {
        return StringUtils.defaultIfNull(mNumber, "");
    }

    public ArrayList<ProductItem> getProducts() {
        return mProducts;
    }

    public void setBankAccountId(String bankAccountId) {
        mBankAccountId = bankAccountId;
    }

    public void setBarcodeEnabled(@Nullable Boolean barcodeEnabled) {
        mBarcodeEnabled = barcodeEnabled;
    }

    public void setBookerName(String bookerName) {
        mBookerName = bookerName;
    }

    public void setBookerTitle(String bookerTitle) {
        mBookerTitle = bookerTitle;
    }

    public void setObdatorAddress(String obdatorAddress) {
        mObdatorAddress = obdatorAddress;
    }

    public void setObdatorEmail(String obdatorEmail) {
        mObdatorEmail = obdatorEmail;
    }

    public void setObdatorId(String obdatorId) {
        mObdatorId = obdatorId;
    }

    public void setObdatorInn(String obdatorInn) {
        mObdatorInn = obdatorInn;
    }

    public void setObdatorKpp(String obdatorKpp) {
        mObdatorKpp = obdatorKpp;
    }

    public void setObdatorName(String obdatorName) {
        mObdatorName = obdatorName;
    }
}
