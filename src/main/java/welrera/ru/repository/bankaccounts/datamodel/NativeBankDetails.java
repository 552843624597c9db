package welrera.ru.repository.bankaccounts.datamodel;

import java.io.Serializable;

/**
 * Serializable, so any field added here must also be serializable. All current fields are Strings.
 */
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

    /**
     * Company name is the only field with a setter, so callers may override the loaded name.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @F1.a_2
    @F1.c("BankBic")
    String bankBic;

    @F1.a_2
    @F1.c("BankCorrespondentAccount")
    String bankCorrespondentAccount;

    /**
     * Bank INN and KPP have no getters, so only code in this package can read them.
     */
    @F1.a_2
    @F1.c("BankInn")
    String bankInn;

    @F1.a_2
    @F1.c("BankKpp")
    String bankKpp;

    @F1.a_2
    @F1.c("BankName")
    String bankName;

    @F1.a_2
    @F1.c("CompanyInn")
    String companyInn;

    @F1.a_2
    @F1.c("CompanyKpp")
    String companyKpp;

    @F1.a_2
    @F1.c("CompanyName")
    String companyName;

    @F1.a_2
    @F1.c("CompanyShortName")
    String companyShortName;
}
