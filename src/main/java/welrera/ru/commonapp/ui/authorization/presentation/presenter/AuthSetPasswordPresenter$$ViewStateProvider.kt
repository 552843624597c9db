package welrera.ru.commonapp.ui.authorization.presentation.presenter

import app.auth3.SetPasswordViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by the presenter's name. Each call returns a new SetPasswordViewState.
 */
class `AuthSetPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SetPasswordViewState()
}
