/*
 * Supplies Moxy with a new PaymentPurposeViewState on every request, serving as the view state for
 * the payment purpose presenter.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter

import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PaymentPurposeViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentPurposePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentPurposeViewState()
    }
}
