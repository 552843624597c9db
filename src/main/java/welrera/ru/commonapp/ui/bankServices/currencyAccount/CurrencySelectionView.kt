/*
 * Declares a view that receives the full currency list. The class-level strategy keeps only the
 * latest call and replays it after the view is recreated.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CurrencySelectionView : MvpView {

    fun setupCurrencies(currencies: List<CurrencyInfo>)
}
