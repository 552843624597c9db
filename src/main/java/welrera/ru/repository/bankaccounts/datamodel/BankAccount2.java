package welrera.ru.repository.bankaccounts.datamodel;

/**
 * Adds contract, status and bank detail fields to BankAccount.
 */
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

    /**
     * The foreign and native details can be replaced after loading, so getters return whatever was
     * set last.
     */
    public void setForeignAccount(ForeignBankDetails foreignAccount) {
        this.foreignAccount = foreignAccount;
    }

    public void setNativeAccount(NativeBankDetails nativeAccount) {
        this.nativeAccount = nativeAccount;
    }

    @F1.a_2
    @F1.c("BeginDate")
    String beginDate;

    @F1.a_2
    @F1.c("ContractCode")
    String contractCode;

    @F1.a_2
    @F1.c("ForeignAccount")
    ForeignBankDetails foreignAccount;

    @F1.a_2
    @F1.c("NativeAccount")
    NativeBankDetails nativeAccount;

    @F1.a_2
    @F1.c("AccountStatus")
    String accountStatus;

}
