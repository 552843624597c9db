/*
 * Carries the filter criteria of a list request, serialized by Gson under keys such as
 * BankAccount, Status and Date. Only status and date are public; date is the one required field
 * and is itself a FilterDate holding the period. equals and hashCode cover all eight fields with
 * the same null handling, so two filters built from equal values match in hash-based collections.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class FilterBy(
    @SerializedName("BankAccount")
    private var bankAccount: String? = null,
    @SerializedName("BankAccounts")
    private val bankAccounts: List<String>? = null,
    @SerializedName("Category")
    private val category: String? = null,
    @SerializedName("Status")
    val status: Collection<String>? = null,
    @SerializedName("Date")
    val date: FilterDate,
    @SerializedName("Syvinor")
    private val syvinor: Collection<String>? = null,
    @SerializedName("Currency")
    private val currency: String? = null,
    @SerializedName("EnableSbpTransactions")
    private val enableSbpTransactions: Boolean? = null
) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FilterBy) return false
        if (bankAccount != o.bankAccount) return false
        if (bankAccounts != o.bankAccounts) return false
        if (category != o.category) return false
        // status and syvinor are typed as Collection, so equality follows the runtime type. A
        // List never equals a Set with the same elements.
        if (status != o.status) return false
        // Delegates to FilterDate.equals, which compares the Date objects rather than their
        // yyyy-MM-dd strings, so two filters that serialize identically can still differ here when
        // the times of day differ.
        if (date != o.date) return false
        if (syvinor != o.syvinor) return false
        if (currency != o.currency) return false
        return if (enableSbpTransactions != o.enableSbpTransactions) false else true
    }

    override fun hashCode(): Int {
        var result: Int
        // Null fields contribute 0, matching equals, which treats two nulls as equal.
        result = bankAccount?.hashCode() ?: 0
        result = 31 * result + (bankAccounts?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + date.hashCode()
        result = 31 * result + (syvinor?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (enableSbpTransactions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterBy(bankAccount=$bankAccount, bankAccountList=$bankAccounts, category=$category, status=$status, date=$date, syvinor=$syvinor, currency=$currency, enableSbpTransactions=$enableSbpTransactions)"
    }
}
