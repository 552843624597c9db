/*
 * Moxy view for document statuses. Each showTransactions call is appended and replayed on
 * reattach, while showCompleted runs only once.
 */
package app.accounts.views

import documents.status.DocumentStatus
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TransactionsView : MvpView {

    @StateStrategyType(value = AddToEndStrategy::class)
    open fun showTransactions(transactions: List<DocumentStatus>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCompleted()

}
