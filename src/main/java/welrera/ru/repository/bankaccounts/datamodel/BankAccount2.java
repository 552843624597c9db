/*
 * Extends BankAccount with a contract code, a begin date, a status and two detail blocks, one for
 * native and one for foreign accounts, all filled by Gson. The two setters let a caller replace
 * either detail block after parsing.
 */
package welrera.ru.repository.bankaccounts.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAccount2 extends BankAccount {

    public String getBeginDate() {
        return beginDate;
    }

    public String getContractCode() {
        return contractCode;
    }

    public ForeignBankDetails getForeignAccount() {
        return foreignAccount;
    }

    public NativeBankDetails getNativeAccount() {
        return nativeAccount;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setForeignAccount(ForeignBankDetails foreignAccount) {
        this.foreignAccount = foreignAccount;
    }

    public void setNativeAccount(NativeBankDetails nativeAccount) {
        this.nativeAccount = nativeAccount;
    }

    /**
     * The begin date stays as the raw JSON string, and nothing here parses or checks it.
     */
    @Expose
    @SerializedName("BeginDate")
    String beginDate;

    @Expose
    @SerializedName("ContractCode")
    String contractCode;

    @Expose
    @SerializedName("ForeignAccount")
    ForeignBankDetails foreignAccount;

    @Expose
    @SerializedName("NativeAccount")
    NativeBankDetails nativeAccount;

    @Expose
    @SerializedName("AccountStatus")
    String accountStatus;

}
