/*
 * Gives Moxy the view state for StaffDetailPresenter; each getViewState call builds a new
 * StaffViewState.
 */
package welrera.ru.commonapp.ui.staff.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.ecp.StaffViewState

open class `StaffDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return StaffViewState()
    }
}
