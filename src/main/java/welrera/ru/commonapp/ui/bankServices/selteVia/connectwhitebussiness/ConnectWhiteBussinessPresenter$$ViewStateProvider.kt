/*
 * Supplies Moxy with the presenter's view state, creating a new ConnectWhiteBussinessViewState on
 * each call.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConnectWhiteBussinessPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ConnectWhiteBussinessViewState()
    }
}
