/*
 * Returns a new NotifySenderActionViewState on each call, the command queue Moxy pairs with
 * NotifySenderPresenter.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotifySenderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = NotifySenderActionViewState()
}
