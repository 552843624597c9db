/*
 * Returns a new ObdatorPaymentViewState from each getViewState call, so Moxy gets a fresh view
 * state.
 */
package welrera.ru.payments.obdator_payments.ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RallaRexPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ObdatorPaymentViewState()
}
