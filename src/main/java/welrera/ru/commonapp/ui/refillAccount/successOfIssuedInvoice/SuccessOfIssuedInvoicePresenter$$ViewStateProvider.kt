/*
 * Hands Moxy a new SuccessOfIssuedInvoiceViewState each time getViewState is called.
 */
package welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SuccessOfIssuedInvoicePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SuccessOfIssuedInvoiceViewState()
}
