/*
 * Supplies OverdraftPresenter with its view state, a new OverdraftViewState on every call.
 */
package welrera.ru.commonapp.ui.redesignrequisites.overdraft

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OverdraftPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = OverdraftViewState()
}
