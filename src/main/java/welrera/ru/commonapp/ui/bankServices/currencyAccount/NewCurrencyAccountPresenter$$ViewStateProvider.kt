/*
 * Gives Moxy the view state for this presenter, a new CurrencySetupViewState on each request.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NewCurrencyAccountPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CurrencySetupViewState()
    }
}
