/*
 * Declares the view contract for a currency list. The error is delivered once, while the latest
 * list is kept and replayed to a view that reattaches.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CurrencyListView : MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDefaultError()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setCurrenciesList(items: List<CurrencyItem>)
}
