/*
 * Gives Moxy a newly created CommonPaymentsViewState on every getViewState call, never a shared
 * instance.
 */
package welrera.ru.payments.payments_integration.ui.paymentsFragment

import welrera.ru.payments.common_payments.views.CommonPaymentsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CommonPaymentsViewState()
}
