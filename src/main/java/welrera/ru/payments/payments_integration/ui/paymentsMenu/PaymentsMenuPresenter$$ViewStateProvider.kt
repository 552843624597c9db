/*
 * Hands Moxy a newly created PaymentsMenuViewState each time getViewState is called.
 */
package welrera.ru.payments.payments_integration.ui.paymentsMenu

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentsMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PaymentsMenuViewState()
}
