/*
 * Declares the commands a presenter sends to the payment info screen. Under Moxy, the default
 * AddToEndSingle strategy keeps the latest call of each method and replays it to a recreated view.
 * Methods marked OneExecution, such as opening documents, showing payment info or errors, run once
 * and are not replayed.
 */
package welrera.ru.commonapp.ui.sbp.confirmation

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import payment.model.Me2MeRefillAccountResponse

@StateStrategyType(AddToEndSingleStrategy::class)
interface SbpPaymentInfoView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentInfo(paymentInfo: PaymentInfoMe2Me?)

    fun setConfirmed(isConfirmed: Boolean)

    fun showConnectionState(isConnected: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRulesDocument()

    fun showSbpDocument(response: Me2MeRefillAccountResponse)

    fun showBankNameAndAmount(bankName: String?, amount: String?)

    fun setLoading(isLoading: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTariffsDocument()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError()
}
