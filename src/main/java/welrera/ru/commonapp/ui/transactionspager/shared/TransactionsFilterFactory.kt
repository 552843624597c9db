/*
 * Creates the four documents filters the transactions pager uses, each bound to the context's bank
 * code. Every factory method builds a new filter and narrows it through applyFilterArgs. It then
 * wraps the filter in a ValueSupplier, whose get() returns that same instance on every call.
 * Because the instance is shared, changes made to it after creation reach every reader of the
 * provider.
 */
package welrera.ru.commonapp.ui.transactionspager.shared

import app.injection.account.BankAccountFilter
import app.injection.account.ObdatorFilter
import app.injection.account.PagerContext
import javax.inject.Provider
import welrera.ru.commonapp.ui.transactionspager.alltransactions.TransactionsRequestBuilder
import welrera.ru.commonapp.ui.transactionspager.onpaytransactions.OnPayTransactionsFilter
import app.sytalio.DocumentsProvider
import app.transactions.pager.DefaultTransactionsPage
import transactions.list.ScheduledTransactionsPager

class TransactionsFilterFactory(
        private val pagerContext: PagerContext
) {

    /**
     * TransactionsRequestBuilder must extend BaseTransactionsFilter, because applyFilterArgs is an
     * extension on that type. The same holds for the other three filters.
     */
    fun allTransactionsFilter(): Provider<DocumentsProvider> {
        val filter = TransactionsRequestBuilder(pagerContext.getBankCode())
        // Narrowing is applied before wrapping, so the very first get() already returns the
        // narrowed filter.
        filter.applyFilterArgs()
        return ValueSupplier(filter)
    }

    fun pendingFilter(): Provider<DocumentsProvider> {
        val filter = DefaultTransactionsPage(pagerContext.getBankCode())
        filter.applyFilterArgs()
        return ValueSupplier(filter)
    }

    fun onPayFilter(): Provider<DocumentsProvider> {
        val filter = OnPayTransactionsFilter(pagerContext.getBankCode())
        filter.applyFilterArgs()
        return ValueSupplier(filter)
    }

    fun paymentFilter(): Provider<DocumentsProvider> {
        val filter = ScheduledTransactionsPager(pagerContext.getBankCode())
        filter.applyFilterArgs()
        return ValueSupplier(filter)
    }

    /**
     * Only one narrowing applies. An account context sets the accounts, a obdator context sets
     * the syvinor, and any other context leaves both lists empty.
     */
    private fun BaseTransactionsFilter.applyFilterArgs() {
        // BankAccountFilter is checked first. A context that matches both types therefore gets
        // only the account narrowing.
        when(pagerContext) {
            is BankAccountFilter -> this.setBankAccounts(pagerContext.getBankAccountId())
            is ObdatorFilter -> this.setSyvinor(pagerContext.getObdatorId())
            else -> {}
        }
    }

    /**
     * Wraps an object that is already built as a javax.inject.Provider. get() creates nothing new.
     */
    class ValueSupplier<T>(
            private val filter: T
    ) : Provider<T> {

        /**
         * Returns the same instance on every call, so all callers share one mutable filter.
         */
        override fun get(): T {
            return filter
        }
    }
}
