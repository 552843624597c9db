/*
 * Builds the presenter for the drafts list and hands it a Provider of paging sources. Each source
 * describes one page request: draft-status documents in RUR, dated from
 * TransactionsFilter.getStartDate() with no end date, 20 per page, for the bank code of the pager
 * context the factory was built with.
 */
package welrera.ru.commonapp.ui.draftTransaction

import app.analytics6.CommandListener as AnalyticsTracker
import app.injection.account.PagerContext
import app.payment.FilterBy
import app.payment.FilterDTO
import app.payment.FilterDate
import app.sytalio.DocumentsProvider
import app.sytalio.SytaLioRepository
import app.transactions.TransactionStream
import app.transactions.filter.TransactionsFilter
import documents.status.DocumentStatus
import javax.inject.Provider
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter

class AllTransactionsPresenterFactory(
    private val pagerContext: PagerContext,
) {
    /**
     * Inside this SAM lambda, this is the factory, and each get() call returns a new
     * PagerSourceProvider bound to it.
     */
    private val pagingSourceProvider = Provider { createPagingSource(this)
    }

    fun createPresenter(
        transactionsListService: SytaLioRepository,
        transactionActionsNotifier: TransactionStream,
        analyticsTracker: AnalyticsTracker
    ): AllTransactionsPresenter {

        return AllTransactionsPresenter(
            transactionsListService,
            pagingSourceProvider,
            transactionActionsNotifier,
            analyticsTracker
        )
    }

    class PagerSourceProvider(
        private val pagerSourceProvider: AllTransactionsPresenterFactory
    ): DocumentsProvider {
        /**
         * This is a getter, so each read builds a new FilterDTO and re-reads the start date and
         * the bank code.
         */
        override val documents: FilterDTO get() {
            return FilterDTO(
                filterBy = FilterBy(
                    status = listOf(DocumentStatus.Draft.value),
                    date = FilterDate(
                        TransactionsFilter.getStartDate(),
                        null
                    ),
                    currency = "RUR"
                ),
                pageSize = TRANSACTIONS_PER_PAGE,
                bankCode = pagerSourceProvider.pagerContext.getBankCode()
            )
        }
    }

    companion object {
        private fun createPagingSource(factory: AllTransactionsPresenterFactory): DocumentsProvider {
            return PagerSourceProvider(factory)
        }

        /**
         * This value is sent as pageSize on every request.
         */
        private const val TRANSACTIONS_PER_PAGE = 20
    }
}
