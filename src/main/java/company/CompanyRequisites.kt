/*
 * Holds a company's requisites parsed by Gson. It keeps a mutable list of bank accounts, which is
 * empty rather than null by default. One default account is derived from that list again on every
 * read.
 */
package company

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CompanyRequisites(
    @SerializedName("BankAccounts")
    val bankAccounts: ArrayList<BankAccount> = arrayListOf(),

    @SerializedName("INN")
    val inn: String? = "",

    @SerializedName("KPP")
    val kPP: String? = "",

    @SerializedName("Emails")
    val emails: List<String>? = null,

    @SerializedName("Name")
    val name: String? = "",

    @SerializedName("ShortName")
    private val shortName: String? = "",

    @SerializedName("RequisitesChanged")
    val requisitesChanged: Boolean? = false
) : Serializable {

    // The account marked as default, otherwise the first one
    val defaultBankAccount: BankAccount?
        get() {
            // find returns the earliest match, so if two accounts are flagged the first one wins,
            // and an empty list yields null. Example: flags [null, false, true] give the third
            // account, and flags [null, false] give the first.
            return bankAccounts.find { it.isDefault == true } ?: bankAccounts.firstOrNull()
        }
}
