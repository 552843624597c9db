/*
 * Supplies AccountPresenter with its view state, a new AccountPageViewState on each call.
 */
package welrera.ru.commonapp.ui.main.page.account

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AccountPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AccountPageViewState()
}
