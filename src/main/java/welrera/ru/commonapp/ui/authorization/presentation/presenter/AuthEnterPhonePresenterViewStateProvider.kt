/*
 * Gives Moxy a PhoneViewState as the view state for AuthEnterPhonePresenter.
 */
package welrera.ru.commonapp.ui.authorization.presentation.presenter

import app.auth3.PhoneViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthEnterPhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PhoneViewState()
}
