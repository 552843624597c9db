/*
 * Moxy view contract that mixes two strategies. Title, keyboard hiding and error message calls are
 * kept and replayed to a newly attached view. finishScreen, showErrorOnce and showToastOnce use
 * OneExecutionStateStrategy, so each runs once and is not repeated after reattachment.
 */
package app.mvp.views

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface StatusView2: MvpView{

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTitle(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideKeyboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishScreen()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorMessage(error: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorOnce(error: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToastOnce(message: String)

}
