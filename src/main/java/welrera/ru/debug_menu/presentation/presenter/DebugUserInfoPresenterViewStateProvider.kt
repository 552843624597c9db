/*
 * Gives Moxy a new AccountListViewState on every call for DebugUserInfoPresenter; Moxy finds this
 * provider by its class name.
 */
package welrera.ru.debug_menu.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.mvp.views.AccountListViewState

open class `DebugUserInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AccountListViewState()
    }
}
