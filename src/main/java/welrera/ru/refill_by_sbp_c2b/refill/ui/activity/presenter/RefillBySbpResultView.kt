/*
 * Declares the commands a refill-result screen receives through Moxy: amount validation, bank
 * participant lookup, transaction progress, final status and SBP connection prompts. The
 * interface-level AddToEndSingleStrategy keeps the latest call of each command and replays it when
 * a view reattaches. Methods marked OneExecutionStateStrategy run once and are not replayed, which
 * suits navigation, dialogs and one-off errors.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter

import app.dto.OperationStatus
import app.limits.LimitCheckResult
import app.obbeno.BankParticipant
import payment.PaymentKind
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RefillBySbpResultView : MvpView {

    fun initAmountValidator()

    fun setAmountError(isError: Boolean, limit: LimitCheckResult? = null)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showValidationError()

    fun setParticipantLoading(isVisible: Boolean)

    fun showParticipant(participant: BankParticipant?)

    fun setParticipantError(isError: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openParticipantsFragment(kind: PaymentKind)

    /**
     * Because this runs only once, a view that reattaches during a transaction does not get the
     * dialog state back.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setTransactionProgressDialog(isVisible: Boolean)

    fun showFinalStatusView(type: OperationStatus, message: String)

    fun showSbpConnectionOption(isVisibleConnection: Boolean)

    fun showParticipantTopBanner(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSbpRules()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSbpConnectionError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSbpTariffs()
}
