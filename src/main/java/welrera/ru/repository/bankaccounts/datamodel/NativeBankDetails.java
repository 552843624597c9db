/*
 * Gson model of domestic bank details that holds the bank's identifiers, the company's tax
 * identifiers and its full and short names. It is Serializable, and every field is a String.
 * setCompanyName is the only setter, so the company name is the only value a caller can change
 * after parsing.
 */
package welrera.ru.repository.bankaccounts.datamodel;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NativeBankDetails implements Serializable {
    public String getBankBic() {
        return bankBic;
    }

    public String getBankCorrespondentAccount() {
        return bankCorrespondentAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCompanyInn() {
        return companyInn;
    }

    public String getCompanyKpp() {
        return companyKpp;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public String getPayeeCountry() {
        return payeeCountry;
    }

    public String getBankSwiftCode() {
        return bankSwiftCode;
    }

    /**
     * Replaces only the full name. companyShortName keeps its parsed value, so the two can differ
     * afterwards.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Expose
    @SerializedName("BankBic")
    String bankBic;

    @Expose
    @SerializedName("BankCorrespondentAccount")
    String bankCorrespondentAccount;

    /**
     * BankInn and BankKpp are parsed but have no getter, so only code in this package can read
     * them.
     */
    @Expose
    @SerializedName("BankInn")
    String bankInn;

    @Expose
    @SerializedName("BankKpp")
    String bankKpp;

    @Expose
    @SerializedName("BankName")
    String bankName;

    @Expose
    @SerializedName("CompanyInn")
    String companyInn;

    @Expose
    @SerializedName("CompanyKpp")
    String companyKpp;

    @Expose
    @SerializedName("CompanyName")
    String companyName;

    @Expose
    @SerializedName("CompanyShortName")
    String companyShortName;

    @Expose
    @SerializedName("PayeeCountry")
    String payeeCountry;

    @Expose
    @SerializedName("BankSwiftCode")
    String bankSwiftCode;
}
