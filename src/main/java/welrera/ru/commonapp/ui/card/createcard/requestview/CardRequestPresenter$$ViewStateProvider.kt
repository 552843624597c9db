/*
 * Gives Moxy a new WalletClickEvent as the view state on every getViewState call.
 */
package welrera.ru.commonapp.ui.card.createcard.requestview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardRequestPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = WalletClickEvent()
}
