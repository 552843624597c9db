/*
 * Gives Moxy a new ServicesViewState to hold view commands for ServicesPresenter.
 */
package welrera.ru.commonapp.ui.services

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ServicesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ServicesViewState()
    }
}
