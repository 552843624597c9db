/*
 * A plain Gson model of a bank record with seven string fields. Each field maps to a capitalised
 * JSON key and is marked @Expose, so a Gson built to skip unexposed fields still reads and writes
 * it. Getters and setters only store and return values, and a key missing from the JSON leaves its
 * field null. Because no serialVersionUID is declared, Java serialization derives one from the
 * class shape, so adding or removing fields changes it.
 */
package bank3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bank from the catalogs (api/catalogs/banks, api/catalogs/foreignbanks, search by BIC). It is
 * Serializable because the bank chooser hands it back in a Bundle under "result".
 */
public class BankInfo implements Serializable {
    @SerializedName("Id")
    @Expose
    private String id;

    @SerializedName("Bic")
    @Expose
    private String bic;

    @SerializedName("CorrAccount")
    @Expose
    private String corrAccount;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("Address")
    @Expose
    private String address;

    @SerializedName("Code")
    @Expose
    private String code;

    @SerializedName("ForeignCode")
    @Expose
    private String foreignCode;

    public String getId() {
        return id;
    }

    public String getBic() {
        return bic;
    }

    public String getCorrAccount() {
        return corrAccount;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public String getForeignCode() {
        return foreignCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public void setCorrAccount(String corrAccount) {
        this.corrAccount = corrAccount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setForeignCode(String foreignCode) {
        this.foreignCode = foreignCode;
    }
}
