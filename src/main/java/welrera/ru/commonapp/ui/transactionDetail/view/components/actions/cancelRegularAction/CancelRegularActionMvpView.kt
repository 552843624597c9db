/*
 * Commands the regular-payment cancel presenter sends its view: confirm, report the cancellation
 * and its text, or report a failure; SkipStrategy keeps none for later views.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction

import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface CancelRegularActionMvpView : MvpView {
    fun showConfirmation()
    fun onCancelled(transaction: ShortTransactionInfo, text: String)
    fun onError(e: Throwable)
}
