/*
 * Returns a new PaymentReasonViewState on every getViewState call, for Moxy to use with this
 * presenter.
 */
package welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentReasonPresenter$$ViewStateProvider` : ViewStateProvider() {
      override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentReasonViewState()
      }
    }
