/*
 * Holds one bank account of a company as Gson reads it from JSON. Each private field is bound to a
 * capitalised key through @SerializedName and starts as an empty string, so a missing key leaves
 * that field empty. The class is Serializable, so it can pass through Java serialization. equals,
 * hashCode and toString all walk the same seven fields, which keeps equal objects giving equal
 * hashes.
 */
package welrera.ru.commonapp.ui.createActPreview

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CompanyBankAccount : Serializable {
    @SerializedName(value = "BankName")
    private var bankName: String = ""

    @SerializedName(value = "BankBik")
    private var bankBik: String = ""

    @SerializedName(value = "BankCorrAccountNumber")
    private var bankCorrAccountNumber: String = ""

    @SerializedName(value = "BankAccountNumber")
    private var bankAccountNumber: String = ""

    @SerializedName(value = "BankAccountId")
    private var bankAccountId: String = ""

    @SerializedName(value = "BankAccountName")
    private var bankAccountName: String = ""

    @SerializedName(value = "BankAccountCurrency")
    private var bankAccountCurrency: String = ""

    /**
     * Checks value equality field by field: the first string that differs ends the check with
     * false, so two accounts are equal only when all seven strings match exactly, case included.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CompanyBankAccount -> false
            bankName != other.bankName -> false
            bankBik != other.bankBik -> false
            bankCorrAccountNumber != other.bankCorrAccountNumber -> false
            bankAccountNumber != other.bankAccountNumber -> false
            bankAccountId != other.bankAccountId -> false
            bankAccountName != other.bankAccountName -> false
            bankAccountCurrency != other.bankAccountCurrency -> false
            else -> true
        }
    }

    /**
     * Folds in the same seven fields in the same order as equals, multiplying by 31 at each step,
     * so order matters: bankName hash 1 and bankBik hash 2 give 31*1+2=33 after the second step,
     * while the two values swapped give 63.
     */
    override fun hashCode(): Int {
        var result = bankName.hashCode()
        result = 31 * result + bankBik.hashCode()
        result = 31 * result + bankCorrAccountNumber.hashCode()
        result = 31 * result + bankAccountNumber.hashCode()
        result = 31 * result + bankAccountId.hashCode()
        result = 31 * result + bankAccountName.hashCode()
        result = 31 * result + bankAccountCurrency.hashCode()
        return result
    }

    /**
     * Prints every field, account numbers included, under the label
     * CompanyInfoV2BankAccountResponse rather than the class name.
     */
    override fun toString(): String {
        return "CompanyInfoV2BankAccountResponse(" +
                "bankName=$bankName, " +
                "bankBik=$bankBik, " +
                "bankCorrAccountNumber=$bankCorrAccountNumber, " +
                "bankAccountNumber=$bankAccountNumber, " +
                "bankAccountId=$bankAccountId, " +
                "bankAccountName=$bankAccountName, " +
                "bankAccountCurrency=$bankAccountCurrency" +
                ")"
    }
}
