/*
 * Gives Moxy a fresh InvoicePreviewActionViewState, which records the presenter's view commands
 * and forwards them to the view.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InvoicePreviewActionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return InvoicePreviewActionViewState()
    }
}
