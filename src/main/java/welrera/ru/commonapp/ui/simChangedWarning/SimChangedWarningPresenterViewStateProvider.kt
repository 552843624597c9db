/*
 * Moxy hook that supplies a new SimChangedWarningViewState for SimChangedWarningPresenter each
 * time it is asked.
 */
package welrera.ru.commonapp.ui.simChangedWarning

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import viewstates.SimChangedWarningViewState

class `SimChangedWarningPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SimChangedWarningViewState()
    }
}
