/*
 * Reads the repeat type for the statement filter screen from the statements manager's current
 * filter, and stores a chosen type there before resetting that filter.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.statements.StatementFilter
import app.statements.StatementsManager
import moxy.InjectViewState

@InjectViewState
class StatementRepeatTypeFilterPresenter(
    private val statementsInteractor: StatementsManager
) : AbsRepeatTypeFilterPresenter() {

    override fun getRepeatType(): StatementFilter.RepeatType {
        statementsInteractor.clearSyvinor()
        // getFilter() is queried on every call rather than cached, so the screen gets the
        // manager's latest repeat type.
        return statementsInteractor.getFilter().repeatType
    }

    override fun updateRepeatType(repeatType: StatementFilter.RepeatType) {
        statementsInteractor.setRepeatType(repeatType)
        statementsInteractor.resetFilter()
    }
}
