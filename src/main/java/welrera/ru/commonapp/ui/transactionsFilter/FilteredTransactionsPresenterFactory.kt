/*
 * Builds filtered-transaction presenters that share one pagerContext. Each
 * FilteredTransactionsPresenter it creates gets presenterProvider. The FilterStateProvider behind
 * it reads pagerContext, presenters and allTransactionsProvider through this factory at every read
 * of documents. So a presenter's starting request follows their values at the moment it is
 * constructed.
 */
package welrera.ru.commonapp.ui.transactionsFilter

import app.injection.account.BankAccountFilter
import app.analytics6.CommandListener
import javax.inject.Provider
import welrera.ru.commonapp.ui.transactionspager.alltransactions.TransactionsRequestBuilder
import app.payment.FilterBy
import app.payment.FilterDTO
import app.payment.FilterDate
import app.sytalio.DocumentsProvider
import app.sytalio.SytaLioRepository
import documents.status.DocumentStatus
import app.transactions.filter.TransactionsFilter
import app.transactions.filter.TransactionsFilterView as TransactionsFilterInteractor
import app.transactions.TransactionStream

class FilteredTransactionsPresenterFactory constructor(private val pagerContext: BankAccountFilter) {
    /**
     * The status list of the default request is built from the values of these entries, in list
     * order.
     */
    private val presenters: MutableList<DocumentStatus> =
        ArrayList()
    /**
     * Built once, with the bank code as it is when the factory is created. Later only its syvinor
     * is read.
     */
    private val allTransactionsProvider = TransactionsRequestBuilder(pagerContext.getBankCode())

    /**
     * Hands out a provider tied to this factory, so pagerContext and the fields below are read on
     * each read of documents.
     */
    private val presenterProvider = Provider<DocumentsProvider> {
        FilterStateProvider(this)
    }

    /**
     * The badge presenter gets only the interactor, with neither pagerContext nor the origin
     * provider.
     */
    fun createBadgePresenter(
        transactionsFilterInteractor: TransactionsFilterInteractor,
    ): BadgeFilteredTransactionsPresenter {
        return BadgeFilteredTransactionsPresenter(transactionsFilterInteractor)
    }

    fun createPresenter(
        transactionsFilterInteractor: TransactionsFilterInteractor,
        analyticsTracker: CommandListener,
        transactionsListService: SytaLioRepository,
        transactionActionsNotifier: TransactionStream,
    ): FilteredTransactionsPresenter {
        return FilteredTransactionsPresenter(
            transactionsFilterInteractor,
            analyticsTracker,
            pagerContext,
            transactionsListService,
            presenterProvider,
            transactionActionsNotifier,
        )
    }

    /**
     * Keeps the factory itself rather than copies of its fields, so each read of documents sees
     * the factory's current state.
     */
    private class FilterStateProvider(
        private val factory: FilteredTransactionsPresenterFactory,
    ) : DocumentsProvider {
        /**
         * Returns a new FilterDTO on every call. The date runs from getStartDate() with no end,
         * and the page size is 10.
         */
        override val documents: FilterDTO get() {
            return FilterDTO(
                filterBy = FilterBy(
                    bankAccount = factory.pagerContext.getBankAccountId(),
                    status = factory.presenters.map { x -> x.value },
                    date = FilterDate(TransactionsFilter.getStartDate(), null),
                    syvinor = factory.allTransactionsProvider.syvinor,
                ),
                pageSize = 10,
                bankCode = factory.pagerContext.getBankCode(),
            )
        }
    }
}
