/*
 * Supplies Moxy with a new ConnectOptionViewState for ConnectOptionPresenter on every getViewState
 * call.
 */
package welrera.ru.commonapp.ui.tariffs.options

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConnectOptionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ConnectOptionViewState()
}
