/*
 * Gives Moxy a new CurrencyListViewState whenever it needs the view state of the currency
 * selection presenter.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CurrencySelectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CurrencyListViewState()
    }
}
