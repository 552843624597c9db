/*
 * Each call builds a new ClarifyTransactionViewState, so no two calls share a view state.
 */
package welrera.ru.commonapp.ui.clarifytransaction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ClarifyTransactionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ClarifyTransactionViewState()
}
