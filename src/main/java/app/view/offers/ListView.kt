package app.view.offers

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import offer.Offer

/**
 * Offers list screen: a load error or the empty state replaces the queue; the latest items are
 * kept and replayed on reattach.
 */
interface ListView : MvpView {
    @StateStrategyType(SingleStateStrategy::class)
    fun showLoadError(throwable: Throwable)

    @StateStrategyType(SingleStateStrategy::class)
    fun showEmptyState()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(offersList: List<Offer>)
}
