/*
 * Lists the commands the credit-line request presenter sends to its screen. By default Moxy keeps
 * the latest call of each command and replays it to a recreated view. Loading and the two
 * navigation commands run once and are not replayed, so a navigation does not repeat when the view
 * is recreated.
 */
package welrera.ru.commonapp.ui.creditline.fragments.requestfragment

import app.events.CreditLineSettings
import welrera.ru.repository.creditline.datamodel.CreditLineOffer
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tariff.presentation.TariffOption

@StateStrategyType(AddToEndSingleStrategy::class)
interface CreditRequestView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun manageLoading(loading: Boolean)
    fun enableButton()
    fun showTitle(title: String)
    fun showDescription(description: String)


    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddressFragment(tariffFlags: CreditLineSettings, offer: CreditLineOffer)

    fun showTariffs(tariffs: List<TariffOption>)
    /**
     * The presenter may call this several times per load; only the last text is kept for replay.
     */
    fun showWarningNotificationView(limitText: String)
    fun disableNextButton()
    fun hideTariffs()
    fun showInfoNotificationView(warning: String)
    fun showSellersLayout()
    fun showTipLayout(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStatementFragment(tariffFlags: CreditLineSettings, offer: CreditLineOffer)

    fun hideTipLayout()
}
