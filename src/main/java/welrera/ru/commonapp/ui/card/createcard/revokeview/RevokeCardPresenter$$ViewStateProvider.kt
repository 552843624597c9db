/*
 * Gives Moxy a fresh RevokeCardViewState on each getViewState call, so none is shared.
 */
package welrera.ru.commonapp.ui.card.createcard.revokeview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RevokeCardPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = RevokeCardViewState()
}
