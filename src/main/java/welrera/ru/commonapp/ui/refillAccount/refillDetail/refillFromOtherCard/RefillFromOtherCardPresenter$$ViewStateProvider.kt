/*
 * Hands Moxy a new RefillFromOtherCardViewState on every getViewState call, with nothing cached.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RefillFromOtherCardPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = RefillFromOtherCardViewState()
}
