/*
 * Moxy view-state provider for RallaRoPresenter that returns a new TelephonePaymentViewState on
 * each getViewState call.
 */
package welrera.ru.payments.telephone_payments.ui.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RallaRoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TelephonePaymentViewState()
}
