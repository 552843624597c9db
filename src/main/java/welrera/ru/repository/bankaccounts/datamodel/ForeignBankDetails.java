/*
 * Gson model of the payment details of a foreign account: the beneficiary and its bank, a
 * correspondent bank, an intermediary bank, the payee, and the bank's code, IBAN and location.
 * Every field is a String, which lets Serializable carry the whole object with no custom
 * serialization code. The getters return the raw strings without formatting or validation.
 */
package welrera.ru.repository.bankaccounts.datamodel;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForeignBankDetails implements Serializable {
    public String getBeneficiaryBankName() {
        return beneficiaryBankName;
    }

    public String getBeneficiaryBankSwift() {
        return beneficiaryBankSwift;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getCorrBankAccount() {
        return corrBankAccount;
    }

    public String getCorrBankName() {
        return corrBankName;
    }

    public String getCorrBankSwift() {
        return corrBankSwift;
    }

    public String getPayeeInn() {
        return payeeInn;
    }

    public String getPayeeAddress() {
        return payeeAddress;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getIban() {
        return iban;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    @Expose
    @SerializedName("BeneficiaryBankName")
    String beneficiaryBankName;

    @Expose
    @SerializedName("BeneficiaryBankSwift")
    String beneficiaryBankSwift;

    @Expose
    @SerializedName("BeneficiaryName")
    String beneficiaryName;

    @Expose
    @SerializedName("CorrBankAccount")
    String corrBankAccount;

    @Expose
    @SerializedName("CorrBankName")
    String corrBankName;

    @Expose
    @SerializedName("CorrBankSwift")
    String corrBankSwift;

    /**
     * The three intermediary bank fields are filled by Gson but have no getter here. Code outside
     * this package therefore cannot read them.
     */
    @Expose
    @SerializedName("IntermediaryBankName")
    String intermediaryBankName;

    @Expose
    @SerializedName("IntermediaryBankSwift")
    String intermediaryBankSwift;

    @Expose
    @SerializedName("IntermediaryBankAccount")
    String intermediaryBankAccount;

    /**
     * The payee tax number and address are kept as strings, so leading zeros or punctuation in the
     * JSON survive as given.
     */
    @Expose
    @SerializedName("PayeeInn")
    String payeeInn;

    @Expose
    @SerializedName("PayeeAddress")
    String payeeAddress;

    @Expose
    @SerializedName("BankAddress")
    String bankAddress;

    @Expose
    @SerializedName("BankCode")
    String bankCode;

    @Expose
    @SerializedName("Iban")
    String iban;

    @Expose
    @SerializedName("Country")
    String country;

    @Expose
    @SerializedName("City")
    String city;
}
