/*
 * Supplies a new InvoiceB2bFinalStatusViewState for the presenter's view state.
 */
package welrera.ru.commonapp.ui.sbp.invoiceB2b

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InvoiceB2bFinalStatusPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = InvoiceB2bFinalStatusViewState()
}
