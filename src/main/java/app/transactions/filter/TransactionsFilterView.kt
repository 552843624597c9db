/*
 * Contract for a screen that edits a TransactionsFilter. Its edit methods share names with the
 * Builder's methods for accounts, Obdator entries, statuses, the date range and the SBP flag. It
 * also covers the date picker, the loading and empty states, and applying or resetting the filter.
 */
package app.transactions.filter

import app.event.EventHolder
import app.payment.TransactionSign
import company.Obdator
import documents.status.DocumentStatus
import io.reactivex.Single
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.DateRange
import io.reactivex.disposables.Disposable

interface TransactionsFilterView {

    fun clearDateRange()

    fun addStatus(status: DocumentStatus)

    /**
     * Yields a TransactionsFilter through an RxJava Single, based on the given list of preferred
     * account ids and the bank code.
     */
    fun loadBankAccounts(preferredBankAccountIdList: List<String>, bankCode: String): Single<TransactionsFilter>

    fun setDateRange(dateRange: DateRange)

    fun removeStatus(status: DocumentStatus)

    fun showDatePicker()

    fun selectBankAccount(bankAccount: BankAccount)

    fun getFilter(): TransactionsFilter

    fun applyFilter()

    fun resetFilter()

    fun removeBankAccount(bankAccount: BankAccount)

    fun clearBankAccounts()

    /**
     * Both subscribe methods pass each filter to the callback wrapped in an EventHolder. They
     * return a Disposable that the caller disposes to stop receiving filters.
     */
    fun subscribeFilter(subscriber: (EventHolder<TransactionsFilter>) -> Unit): Disposable

    fun subscribeFilterUpdates(subscriber: (EventHolder<TransactionsFilter>) -> Unit): Disposable

    fun setOutInComeTypes(outInComeTypes: List<TransactionSign>)

    fun showLoading()

    fun hideLoading()

    fun selectObdator(obdator: Obdator)

    fun clearSyvinor()

    fun removeObdator(obdator: Obdator)

    fun showEmptyState()

    fun isSbpEnabled(): Boolean

    fun setSbpEnabled(enableSbp: Boolean)
}
