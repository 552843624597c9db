/*
 * Loads the transactions filter on first attach and renders it as display text for accounts,
 * period and statuses, and does the same for every later update from the interactor. Account and
 * status summaries built along the way feed one analytics event on submit, which is sent only when
 * either summary differs from its default.
 */
package welrera.ru.commonapp.ui.transactionsFilter.filter

import app.analytics6.CommandListener
import app.analytics5.ConfirmFilterDetailsEvent
import banking.Bank
import documents.status.DocumentStatus
import app.filters.DateRangeFormatter
import io.reactivex.disposables.Disposable
import logging.errorThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import app.event.EventHolder as ChangeEvent
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import app.payment.TransactionSign
import app.transactions.filter.TransactionsFilter
import app.transactions.filter.TransactionsFilterView as TransactionsFilterInteractor

@InjectViewState
class TransactionsFilterPresenter(
        private val transactionsFilterInteractor: TransactionsFilterInteractor,
        private val analyticsTracker: CommandListener,
        private var preferredBankAccountId: String?,
        private val bankCode: String?,
        private val accountContext: AccountState
) : BaseMvpPresenter<TransactionsFilterView>() {

    /**
     * Handle of the running account load; a new load disposes the previous one first.
     */
    private var filterSubscription: Disposable? = null
    private var currentFilter: TransactionsFilter? = null

    private val allLabel = "All"
    private val noneLabel = "None"

    private var accountsSummary = allLabel
    private var statusSummary = noneLabel

    override fun onFirstViewAttach() {
        addDestroyableAlt(transactionsFilterInteractor.subscribeFilterUpdates(::onFilterChange))
        loadFilters()
        // Reset is offered only while the interactor reports Sbp as disabled.
        viewState.setResetEnabled(!transactionsFilterInteractor.isSbpEnabled())
        // The selector is hidden when there is no selected account or no sbp info for it.
        viewState.showAccountsSelector(accountContext.getSelectedAccountInfo()?.sbp?.isConnected ?: false)
    }

    private fun onFilterChange(transactionsFilterEventHolder: ChangeEvent<TransactionsFilter>) {
        showFilter(transactionsFilterEventHolder.eventData)
        viewState.setResetEnabled(!transactionsFilterInteractor.isSbpEnabled())
    }

    private fun loadFilters() {
        filterSubscription.disposeIfNotDisposed()

        // A null or empty preferred id becomes an empty list; otherwise only that single id is
        // sent.
        val ids = if (preferredBankAccountId.isNullOrEmpty()) emptyList() else listOf(preferredBankAccountId!!)

        // A null bankCode falls back to WelreRa's code.
        val obs = transactionsFilterInteractor.loadBankAccounts(ids, bankCode ?: Bank.WelreRa.bankCode)
                .applyObservableSchedulers()
                .subscribe({
                    currentFilter = it
                    showFilter(it)
                }, {
                    errorThrowable(throwable = it)
                })

        filterSubscription = addDestroyableAlt(obs)
    }

    private fun showFilter(filters: TransactionsFilter?) {
        // Stored even when null; a null filter redraws nothing but still clears the preferred id
        // below.
        currentFilter = filters
        filters?.run {
            viewState.showAccounts(when {
                // Suffixes are joined by spaces, so two accounts with suffixes 1234 and 5678 show
                // as "1234 5678"; an empty set shows the fixed text instead.
                bankAccountSet.size > 0 ->bankAccountSet.joinToString(separator = " ", transform = { it.numberSuffix })
                else -> "Все счета"
            })
            viewState.showPeriod(when {
                // Only the exact default range gets the fixed text; any other range goes through
                // DateRangeFormatter.
                dateRange == TransactionsFilter.getDefaultDateRange() -> "За весь период"
                else -> DateRangeFormatter.format(dateRange)
            })
            viewState.showStatuses(when {
                // Besides choosing the text, this branch resets or marks statusSummary, which
                // later decides whether submitFilters reports analytics.
                transactionStatusSet.isEmpty() ->{
                    statusSummary = noneLabel
                    "По всем статусам"}
                else -> {
                    statusSummary = "Changed"
                    transactionStatusSet.joinToString(separator = ", ", transform = DocumentStatus::title) }
            })
            // The count comes from obdatorSet, not from the bankAccountSet shown above.
            viewState.showAccountCount(obdatorSet.size)
            viewState.showCategories(outInComeSet.toList())
            viewState.setApplyEnabled(enableSbpTransactions)
        }
        // The preferred account is applied only to the first load
        preferredBankAccountId = null
    }

    fun setAutoApply(autoApply: Boolean) {
        transactionsFilterInteractor.setSbpEnabled(autoApply)
    }

    fun updateFilters(filters: List<TransactionSign>) {
        if (!accountsSummary.isNullOrEmpty()) {
            // A two-element list maps to the all label; a one-element list uses that element's
            // value.
            accountsSummary = when (filters.size) {
                2 -> allLabel
                else -> filters.first().value
            }
        }
        transactionsFilterInteractor.setOutInComeTypes(filters)
    }

    fun resetFilters() {
        transactionsFilterInteractor.showDatePicker()
        viewState.setResetEnabled(false)
    }

    fun submitFilters() {
        // With accounts still at "All" and statuses at "None", no event is sent; one changed
        // summary is enough to send both.
        if (accountsSummary != allLabel || statusSummary != noneLabel)
            analyticsTracker.onCommand(ConfirmFilterDetailsEvent(accountsSummary, statusSummary))
        transactionsFilterInteractor.showEmptyState()
        viewState.close()
    }
}
