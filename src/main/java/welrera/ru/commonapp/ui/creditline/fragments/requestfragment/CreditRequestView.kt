package welrera.ru.commonapp.ui.creditline.fragments.requestfragment

import app.events.CreditLineSettings
import welrera.ru.repository.creditline.datamodel.CreditLineOffer
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tariff.presentation.TariffOption

/**
 * By default each command is replayed to a re-attached view, keeping only its latest call.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CreditRequestView : MvpView {
    /**
     * Runs once and is not replayed, so a recreated view neither restores a stale spinner nor
     * reopens a page.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLoadingVisible(visible: Boolean)
    fun clearOfferViews()
    fun showTitle(title: String)
    fun showSubtitle(subtitle: String)


    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOfferSummary(tariffFlags: CreditLineSettings, offer: CreditLineOffer)

    fun showZenveVex(tariffs: List<TariffOption?>)
    fun showLimitText(limitText: String)
    fun showLimitInfo()
    fun showCreditInfo()
    fun showWarning(warning: String)
    fun showSellerNotice()
    fun showTipLayout(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOfferDetailsPage(tariffFlags: CreditLineSettings, offer: CreditLineOffer)

    fun showActions()
}
