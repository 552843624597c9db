/*
 * Gives FilteredTransactionsPresenter a new AllTransactionsViewState on every call. Its view
 * commands therefore go through the all-transactions view state.
 */
package welrera.ru.commonapp.ui.transactionsFilter

import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Class using for creating view state for [FilteredTransactionsPresenter]
 */
class `FilteredTransactionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AllTransactionsViewState()
    }
}
