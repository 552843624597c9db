/*
 * Lists the commands the refund presenter sends to its screen: loading, transaction details,
 * partial-amount input and its error, SMS code input, and the refunded result.
 */
package welrera.ru.commonapp.ui.sbp.refund

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * AddToEndSingle keeps the latest call of each method and replays it when the view attaches again.
 * Methods marked OneExecution run once and are not replayed, so error messages, hints and
 * code-screen changes do not come back after the view is recreated.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface QrPayRefundView : MvpView {

    fun setLoading(isLoading: Boolean)

    fun setCodeInputEnabled(codeInputEnabled: Boolean)

    fun showPaymentId(paymentId: String)

    fun showBankName(name: String)

    fun showDate(date: String)

    fun showPayerName(payerName: String)

    fun showCardMask(mask: String)

    fun setButtonEnabled(isEnabled: Boolean)

    fun showRefundedAmount(amount: String)

    fun showInvalidated()

    fun setPartialChecked(isChecked: Boolean)

    fun setAmountError(message: String?)

    fun hideKeyboard2()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(message: String)

    fun showExceededError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideCodeScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCodeInput(phone: String, smsRequestId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showResendHint()
}
