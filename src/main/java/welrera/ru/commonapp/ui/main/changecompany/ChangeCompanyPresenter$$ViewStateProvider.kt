/*
 * Gives Moxy a new ChangeCompanyViewState on each call, to record and replay
 * ChangeCompanyPresenter's view commands.
 */
package welrera.ru.commonapp.ui.main.changecompany

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ChangeCompanyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ChangeCompanyViewState()
}
