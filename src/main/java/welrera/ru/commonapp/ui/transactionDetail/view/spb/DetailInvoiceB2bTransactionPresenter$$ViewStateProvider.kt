/*
 * Gives Moxy the view state for DetailInvoiceB2bTransactionPresenter, a new
 * DetailInvoiceB2bTransactionViewState on every call.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DetailInvoiceB2bTransactionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DetailInvoiceB2bTransactionViewState()
}
