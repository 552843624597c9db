/*
 * Supplies Moxy with GetCallPresenter's view state as a new GetCallViewState on each call.
 */
package welrera.ru.commonapp.ui.updateNotify.getCallActivity

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GetCallPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return GetCallViewState()
    }
}
