/*
 * Reads the period for the statement filter screen from the statements manager's current filter,
 * and writes a chosen period back to it.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.statements.StatementsManager
import welrera.ru.utils.DateRange
import moxy.InjectViewState

@InjectViewState
class StatementPeriodFilterPresenter(
    private val statementsInteractor: StatementsManager
) : AbsPeriodFilterPresenter() {

    override fun getPeriod(): DateRange {
        statementsInteractor.clearSyvinor()
        return statementsInteractor.getFilter().dateRange
    }

    override fun updatePeriod(dateRange: DateRange) {
        // The range is stored before resetFilter runs, so the reset happens with the new period
        // already set.
        statementsInteractor.setDateRange(dateRange)
        statementsInteractor.resetFilter()
    }
}
