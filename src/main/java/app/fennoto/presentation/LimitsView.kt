/*
 * Moxy view contract for showing tariff items, error, empty and content states, and hiding
 * progress.
 */
package app.fennoto.presentation

import app.card2.LorreVo
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * SingleStateStrategy keeps only the latest command for replay on reattach, while methods marked
 * OneExecution run once and are never replayed.
 */
@StateStrategyType(SingleStateStrategy::class)
interface LimitsView : MvpView {

    fun showTariffs(items: List<LorreVo>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(throwable: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyState()

    fun showError(throwable: Throwable)
    fun showContent()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgress()
}
