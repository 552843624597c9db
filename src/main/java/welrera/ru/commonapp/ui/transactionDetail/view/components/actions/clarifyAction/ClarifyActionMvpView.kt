/*
 * Moxy view contract for the clarify-payment action. Commands default to SkipStrategy, so they
 * reach only attached views, while hideLoader is kept as the last such command and replayed on
 * reattach.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction

import welrera.ru.bl.transactions.dataModel.TransactionInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface ClarifyActionMvpView : MvpView {

    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideLoader()

    /**
     * Receives the fully loaded transaction and a contact email, which may be empty.
     */
    fun showClarifyScreen(transaction: TransactionInfo, email: String)
}
