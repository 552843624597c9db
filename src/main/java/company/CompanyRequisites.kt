package company

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

class CompanyRequisites(
    @c("BankAccounts")
    val bankAccounts: ArrayList<BankAccount> = arrayListOf(),

    @c("INN")
    val inn: String? = "",

    @c("KPP")
    val kPP: String? = "",

    @c("Emails")
    val emails: List<String>? = null,

    @c("Name")
    val name: String? = "",

    @c("ShortName")
    private val shortName: String? = "",

    @c("RequisitesChanged")
    val requisitesChanged: Boolean? = false
) : Serializable {

    // The account marked as default, otherwise the first one
    val defaultBankAccount: BankAccount?
        get() {
            // An isDefault of null or false is not treated as default. An empty list yields null.
            return bankAccounts.find { it.isDefault == true } ?: bankAccounts.firstOrNull()
        }
}
