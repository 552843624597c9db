/*
 * Moxy view contract for the main screen: details, cards, offers, empty and result states. Every
 * method carries AddToEndSingleStrategy, so the view state keeps only the latest call of each
 * method and replays those calls to a newly attached view. As a result, calls to different
 * methods, such as showSuccess and showFailure, are both replayed if both were made.
 */
package app.mvp.views

import account.model.CheckingAccount
import account.model.CompanyAccount
import account.model.ShortInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDetails(details: ShortInfo)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCards(cards: List<CompanyAccount>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMessage(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmpty()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOffers(offers: List<CheckingAccount>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideContent()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSuccess()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFailure(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNetworkError(error: Throwable)
}
