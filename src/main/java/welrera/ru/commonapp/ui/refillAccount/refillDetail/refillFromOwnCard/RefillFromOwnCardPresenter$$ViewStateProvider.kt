/*
 * Supplies Moxy with a new RefillFromOwnCardViewState each time a view state is requested for this
 * presenter.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RefillFromOwnCardPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        RefillFromOwnCardViewState()
}
