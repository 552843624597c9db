package welrera.ru.commonapp.ui.registrationNew

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by the presenter's name. Each call returns a new NewRegistrationViewState.
 */
class `NewRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = NewRegistrationViewState()
}
