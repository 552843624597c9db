/*
 * Gives Moxy the view state for ScheduleStatementPagePresenter; each getViewState call returns a
 * fresh ScheduleStatementViewState instance.
 */
package welrera.ru.commonapp.ui.statement.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.filter.view.ScheduleStatementViewState

class `ScheduleStatementPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ScheduleStatementViewState()
    }
}
