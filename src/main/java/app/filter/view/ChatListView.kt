/*
 * Declares the Moxy view contract for a list of statement requests. State calls keep only their
 * latest call, while failure, no-data and completion notices run once.
 */
package app.filter.view

import ui.statements.StatementRequest
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ChatListView : MvpView {

    fun showItems(items: List<StatementRequest>)
    fun showError(error: Throwable)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFailure(error: Throwable)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNoData()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCompleted()

    fun hideEmpty()
    /**
     * The two flags enable the create-new and cancel-all buttons independently of each other.
     */
    fun setButtonsEnabled(makeNewEnable: Boolean, cancelAllEnable : Boolean)

}
