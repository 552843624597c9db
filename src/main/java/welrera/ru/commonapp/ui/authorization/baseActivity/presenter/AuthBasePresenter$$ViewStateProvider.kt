package welrera.ru.commonapp.ui.authorization.baseActivity.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseViewState

/**
 * Moxy finds this class by the presenter's name. Each call returns a new AuthBaseViewState.
 */
class `AuthBasePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AuthBaseViewState()
}
