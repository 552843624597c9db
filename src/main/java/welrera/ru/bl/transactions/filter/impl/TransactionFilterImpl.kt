package welrera.ru.bl.transactions.filter.impl

import app.event.EventHolder
import app.payment.TransactionSign
import app.transactions.filter.TransactionsFilter
import app.transactions.filter.TransactionsFilterView
import bankaccounts.BankAccountsApi
import company.Obdator
import documents.status.DocumentStatus
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.DateRange

/**
 * Keeps the transactions filter being edited on the filter screen. Every edit is published to
 * subscribeFilterUpdates; the list screens (subscribeFilter) get the filter only when it is
 * applied.
 */
class TransactionFilterImpl(private val bankAccountsApi: BankAccountsApi) : TransactionsFilterView {

    @Volatile
    private var filter = TransactionsFilter()

    @Volatile
    private var loading = false

    private val appliedFilter = PublishSubject.create<EventHolder<TransactionsFilter>>()
    private val filterUpdates = PublishSubject.create<EventHolder<TransactionsFilter>>()

    private fun edit(change: TransactionsFilter.Builder.() -> Unit) {
        filter = filter.toBuilder().apply(change).build()
        filterUpdates.onNext(EventHolder(filter))
    }

    /** The status screen's clear. */
    override fun clearDateRange() = edit { clearStatuses() }

    override fun addStatus(status: DocumentStatus) = edit { addStatus(status) }

    /**
     * Loads the accounts of the bank; when preferred ids are given, the filter keeps only those
     * accounts, otherwise it keeps the accounts already chosen that still exist.
     */
    override fun loadBankAccounts(preferredBankAccountIdList: List<String>, bankCode: String): Single<TransactionsFilter> {
        return bankAccountsApi.getBankAccountsByBank(bankCode).map { accounts ->
            val chosen = if (preferredBankAccountIdList.isNotEmpty()) {
                accounts.filter { it.id in preferredBankAccountIdList }
            } else {
                accounts.filter { account -> filter.bankAccountSet.any { it.id == account.id } }
            }
            edit { setBankAccountSet(chosen.toSet()) }
            filter
        }
    }

    override fun setDateRange(dateRange: DateRange) = edit { setDateRange(dateRange) }

    override fun removeStatus(status: DocumentStatus) = edit { removeStatus(status) }

    /**
     * The filter screen's reset: back to the empty filter, the SBP switch on again (the screen
     * offers the reset only while that switch is off).
     */
    override fun showDatePicker() {
        filter = TransactionsFilter()
        filterUpdates.onNext(EventHolder(filter))
    }

    override fun selectBankAccount(bankAccount: BankAccount) = edit { addBankAccount(bankAccount) }

    override fun getFilter(): TransactionsFilter = filter

    /** The counterparty screen's clear. */
    override fun applyFilter() = edit { clearSyvinor() }

    /** Called by the sub-filter screens after each change, so the filter screen shows it. */
    override fun resetFilter() {
        filterUpdates.onNext(EventHolder(filter))
    }

    override fun removeBankAccount(bankAccount: BankAccount) = edit { removeBankAccount(bankAccount) }

    override fun clearBankAccounts() = edit { clearBankAccounts() }

    override fun subscribeFilter(subscriber: (EventHolder<TransactionsFilter>) -> Unit): Disposable =
        appliedFilter.subscribe { subscriber(it) }

    override fun subscribeFilterUpdates(subscriber: (EventHolder<TransactionsFilter>) -> Unit): Disposable =
        filterUpdates.subscribe { subscriber(it) }

    override fun setOutInComeTypes(outInComeTypes: List<TransactionSign>) = edit { setOutInComeSet(outInComeTypes.toSet()) }

    /**
     * Marks a list load as running until the next applied filter or hideLoading.
     */
    override fun showLoading() {
        loading = true
    }

    override fun hideLoading() {
        loading = false
    }

    override fun selectObdator(obdator: Obdator) = edit { addObdator(obdator) }

    /** Called when a sub-filter screen opens: it shows the filter as it is. */
    override fun clearSyvinor() {
        filterUpdates.onNext(EventHolder(filter))
    }

    override fun removeObdator(obdator: Obdator) = edit { removeObdator(obdator) }

    /**
     * The filter screen's submit: the list screens get the filter.
     */
    override fun showEmptyState() {
        loading = false
        appliedFilter.onNext(EventHolder(filter))
    }

    override fun isSbpEnabled(): Boolean = filter.enableSbpTransactions

    override fun setSbpEnabled(enableSbp: Boolean) = edit { setEnableSbpTransactions(enableSbp) }
}
