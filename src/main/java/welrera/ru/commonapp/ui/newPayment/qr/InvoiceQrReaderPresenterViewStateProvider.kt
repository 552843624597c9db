/*
 * Gives Moxy a new InvoiceQrReaderViewState each time the presenter's view state is requested.
 */
package welrera.ru.commonapp.ui.newPayment.qr

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InvoiceQrReaderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = InvoiceQrReaderViewState()
}
