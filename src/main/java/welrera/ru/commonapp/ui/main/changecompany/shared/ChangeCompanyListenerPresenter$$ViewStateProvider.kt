/*
 * Gives Moxy the view state for ChangeCompanyListenerPresenter, a new
 * ChangeCompanyListenerViewState on every call.
 */
package welrera.ru.commonapp.ui.main.changecompany.shared

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChangeCompanyListenerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ChangeCompanyListenerViewState()
}
