/*
 * Supplies a new TormeTraRequestViewState on every call as TormeTraRequestPresenter's view state.
 */
package welrera.ru.commonapp.ui.tormeTraRequest

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TormeTraRequestPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = TormeTraRequestViewState()
}
