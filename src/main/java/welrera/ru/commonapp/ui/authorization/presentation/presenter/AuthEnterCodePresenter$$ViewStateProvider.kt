package welrera.ru.commonapp.ui.authorization.presentation.presenter

import app.auth3.RegistrationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by the presenter's name. Each call returns a new RegistrationViewState.
 */
class `AuthEnterCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RegistrationViewState()
}
