/*
 * Returns a new TransactionsFilterViewState on each call for TransactionsFilterPresenter's
 * commands.
 */
package welrera.ru.commonapp.ui.transactionsFilter.filter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TransactionsFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = TransactionsFilterViewState()
}
