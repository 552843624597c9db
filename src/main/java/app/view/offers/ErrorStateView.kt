package app.view.offers

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Screen that shows one of three states: error, content or empty. Each command replaces the
 * queue, so only the latest state is replayed on reattach.
 */
interface ErrorStateView : MvpView {
    @StateStrategyType(SingleStateStrategy::class)
    fun showError(t: Throwable)

    @StateStrategyType(SingleStateStrategy::class)
    fun showContent()

    @StateStrategyType(SingleStateStrategy::class)
    fun showEmpty()
}
