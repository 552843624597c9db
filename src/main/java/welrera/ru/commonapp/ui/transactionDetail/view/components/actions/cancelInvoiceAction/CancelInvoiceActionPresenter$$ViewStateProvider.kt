/*
 * Gives Moxy the view state for CancelInvoiceActionPresenter, building a new
 * CancelInvoiceActionViewState on every getViewState call.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CancelInvoiceActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CancelInvoiceActionViewState()
    }
}
