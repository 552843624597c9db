package welrera.ru.repository.bankaccounts.datamodel;

import java.io.Serializable;

/**
 * Serializable, so any field added here must also be serializable. All current fields are Strings.
 */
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

    @F1.a_2
    @F1.c("BeneficiaryBankName")
    String beneficiaryBankName;

    @F1.a_2
    @F1.c("BeneficiaryBankSwift")
    String beneficiaryBankSwift;

    @F1.a_2
    @F1.c("BeneficiaryName")
    String beneficiaryName;

    @F1.a_2
    @F1.c("CorrBankAccount")
    String corrBankAccount;

    @F1.a_2
    @F1.c("CorrBankName")
    String corrBankName;

    @F1.a_2
    @F1.c("CorrBankSwift")
    String corrBankSwift;

    /**
     * The intermediary bank fields have no getters, so only code in this package can read them.
     */
    @F1.a_2
    @F1.c("IntermediaryBankName")
    String intermediaryBankName;

    @F1.a_2
    @F1.c("IntermediaryBankSwift")
    String intermediaryBankSwift;

    @F1.a_2
    @F1.c("IntermediaryBankAccount")
    String intermediaryBankAccount;
}
