/*
 * Returns a new OnPayTransactionsViewState on each call as OnPayTransactionsPresenter's command
 * queue.
 */
package welrera.ru.commonapp.ui.transactionspager.onpaytransactions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnPayTransactionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = OnPayTransactionsViewState()
}
