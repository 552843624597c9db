/*
 * Moxy view for lists of Obdator items, where each command sets how it is kept for replay after
 * the view reattaches.
 */
package app.accounts.views

import company.Obdator
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ItemsView : MvpView {

    /**
     * Appended on every call, so each batch is replayed in order.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    fun showItems(
        items: MutableList<Obdator>,
        otherItems: MutableList<Obdator>,
    )

    /**
     * Clears all saved commands, so earlier items are not replayed.
     */
    @StateStrategyType(value = SingleStateStrategy::class)
    fun showEmptyState()

    fun hideContent()

    fun showFailure(throwable: Throwable)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    open fun showCompleted()

}
