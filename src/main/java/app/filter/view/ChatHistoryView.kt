/*
 * Declares the Moxy view contract for a paged list of payment documents.
 */
package app.filter.view

import app.sytalio.PaymentDocument
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ChatHistoryView : MvpView {

    /**
     * Each batch of items is appended and kept, so a reattached view replays all batches in order.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun showItems(items: List<PaymentDocument>)
    fun showEmpty()
    fun showError(error: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoadError(error: Throwable)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDone()

    /**
     * Clears the whole command queue before adding itself, so stored batches are dropped and a
     * reattached view replays only what follows.
     */
    @StateStrategyType(SingleStateStrategy::class)
    fun clearList()
}
