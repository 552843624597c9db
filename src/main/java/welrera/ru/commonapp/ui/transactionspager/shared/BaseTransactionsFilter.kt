/*
 * Holds the mutable state that transaction document filters share. This is a start date, a fixed
 * page size, the bank code, and two string lists for accounts and syvinor. Subclasses read the
 * state through the public read-only views when they build a request. The setters replace a list's
 * contents rather than appending to it.
 */
package welrera.ru.commonapp.ui.transactionspager.shared

import app.sytalio.DocumentsProvider
import app.transactions.filter.TransactionsFilter
import java.util.Date

abstract class BaseTransactionsFilter(
        val bankCode: String
) : DocumentsProvider {

    companion object {

        const val DEFAULT_PAGE_SIZE = 20
    }

    /**
     * Starts at TransactionsFilter.getStartDate() and can be reassigned at any time. Subclasses
     * read it again each time they build a request.
     */
    var date: Date = TransactionsFilter.getStartDate()
    // always null
    val placeholder: Nothing? = null
    val pageSize: Int = DEFAULT_PAGE_SIZE
    private val bankAccountsList: ArrayList<String> = ArrayList<String>()
    private val syvinorList: ArrayList<String> = ArrayList<String>()

    /**
     * Returns the backing list itself, typed as a read-only Collection. Readers therefore see
     * every later setBankAccounts change.
     */
    val bankAccounts: Collection<String>
        get() = bankAccountsList

    val syvinor: Collection<String>
        get() = syvinorList

    fun setBankAccounts(vararg bankAccounts: String) {
        // Clearing first makes each call a full replacement. A call with no arguments leaves the
        // list empty.
        bankAccountsList.clear()
        bankAccountsList.addAll(elements = bankAccounts)
    }

    fun setSyvinor(vararg syvinor: String) {
        syvinorList.clear()
        syvinorList.addAll(elements = syvinor)
    }
}
