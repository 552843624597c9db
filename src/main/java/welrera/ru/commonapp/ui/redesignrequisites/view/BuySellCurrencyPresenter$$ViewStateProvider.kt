/*
 * Supplies BuySellCurrencyPresenter with its view state, a new BuySellCurrencyViewState on every
 * call.
 */
package welrera.ru.commonapp.ui.redesignrequisites.view

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BuySellCurrencyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = BuySellCurrencyViewState()
}
