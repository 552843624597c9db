/*
 * Gives Moxy a new LimitTransactionsViewState each time a view state is requested for the limit
 * transactions presenter.
 */
package welrera.ru.commonapp.ui.tariffs.transactions.view

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `LimitTransactionsPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return LimitTransactionsViewState()
    }
}
