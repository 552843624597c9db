/*
 * Returns a new NotifyRecipientActionViewState on each call, the command queue Moxy pairs with
 * NotifyRecipientPresenter.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotifyRecipientPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = NotifyRecipientActionViewState()
}
