/*
 * Reads the period for the transactions filter screen from the transactions filter, and stores a
 * chosen period there before resetting the filter.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.transactions.filter.TransactionsFilterView
import welrera.ru.utils.DateRange
import moxy.InjectViewState

@InjectViewState
class TransactionsPeriodFilterPresenter(
    private val transactionsFilterInteractor: TransactionsFilterView
) : AbsPeriodFilterPresenter(){

    override fun getPeriod(): DateRange {
        transactionsFilterInteractor.clearSyvinor()
        return transactionsFilterInteractor.getFilter().dateRange
    }

    override fun updatePeriod(dateRange: DateRange) {
        transactionsFilterInteractor.setDateRange(dateRange)
        // The reset runs after setDateRange, so it follows the newly stored range.
        transactionsFilterInteractor.resetFilter()
    }
}
