/*
 * Supplies this presenter's Moxy view state by returning a new CurrencyAccountViewState on each
 * call.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OpenCurrencyAccountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CurrencyAccountViewState()
    }

}
