/*
 * Supplies Moxy with the presenter's view state; each getViewState call builds a new
 * WelveViaViewState.
 */
package welrera.ru.payments.account_to_card_payments.presentation.presenter

import app.payments3.WelveViaViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PriroVoPaymentsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = WelveViaViewState()
}
