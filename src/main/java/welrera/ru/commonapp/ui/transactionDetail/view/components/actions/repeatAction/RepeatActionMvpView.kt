/*
 * Commands the repeat presenter sends to its view. By default they run only while a view is
 * attached and are not replayed. The exception is hideLoader, whose last call is kept for a view
 * that attaches later.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction

import welrera.ru.bl.transactions.dataModel.TransactionInfo

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface RepeatActionMvpView : MvpView {
    fun onTransactionLoaded(transactionInfo: TransactionInfo)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideLoader()

    fun showLoader()
}
