/*
 * Gives Moxy a new DetailTransactionViewState on every getViewState call.
 */
package welrera.ru.commonapp.ui.transactionDetail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Supplies the view state for DetailTransactionPresenter
class `DetailTransactionPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return DetailTransactionViewState()
	}
}
