/*
 * Gives Moxy a new RefillDetailViewState whenever it needs the view state of
 * RefillDetailPresenter.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RefillDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RefillDetailViewState()
}
