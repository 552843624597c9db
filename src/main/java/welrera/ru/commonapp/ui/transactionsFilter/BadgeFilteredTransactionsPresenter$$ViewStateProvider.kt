/*
 * Returns a new FilteredTransactionsViewState on each call for
 * BadgeFilteredTransactionsPresenter's commands.
 */
package welrera.ru.commonapp.ui.transactionsFilter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BadgeFilteredTransactionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = FilteredTransactionsViewState()
}
