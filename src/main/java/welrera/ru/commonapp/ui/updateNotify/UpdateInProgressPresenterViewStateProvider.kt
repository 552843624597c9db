/*
 * Supplies Moxy with this presenter's view state; every getViewState call returns a new
 * UpdateInProgressViewState.
 */
package welrera.ru.commonapp.ui.updateNotify

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.ui.inject.UpdateInProgressViewState

class `UpdateInProgressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return UpdateInProgressViewState()
    }
}
