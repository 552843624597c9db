/*
 * Commands the filter presenter sends to its screen, each rendering one part of the filter or
 * controlling the buttons and closing.
 */
package welrera.ru.commonapp.ui.transactionsFilter.filter

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.payment.TransactionSign

interface TransactionsFilterView : MvpView {

    fun showAccounts(text: String)

    fun showPeriod(text: String)

    /**
     * AddToEndSingle keeps only the latest call and replays it to a reattached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setApplyEnabled(enabled: Boolean)

    fun showAccountCount(accountCount: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAccountsSelector(visible: Boolean)

    fun showStatuses(text: String)

    fun showCategories(transactionStatus: List<TransactionSign>)

    /**
     * Runs once and is not replayed to a view that reattaches later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    fun setResetEnabled(enabled: Boolean)
}
