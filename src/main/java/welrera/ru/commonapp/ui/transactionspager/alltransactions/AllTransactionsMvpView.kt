/*
 * Moxy view contract for the all-transactions list; the presenter drives the loader, errors, empty
 * state and cursor-paged results through these commands.
 */
package welrera.ru.commonapp.ui.transactionspager.alltransactions

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.sytalio.PaymentDocument

/**
 * With SingleStateStrategy, Moxy clears queued commands on each call and keeps only this one, so a
 * reattached view replays just the latest state.
 */
@StateStrategyType(SingleStateStrategy::class)
interface AllTransactionsMvpView : MvpView {
    fun hideLoader()
    fun showError(throwable: Throwable)
    fun showLoader()
    fun showFatalError(throwable: Throwable)
    fun showTransactions(transactions: List<PaymentDocument>, nextCursorId: String?)
    fun showEmptyState()
}
