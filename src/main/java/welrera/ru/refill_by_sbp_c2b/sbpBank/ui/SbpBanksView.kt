/*
 * Declares the commands a Moxy presenter sends to the SBP bank selection and payment screen. Each
 * method's strategy decides what the view state replays when a view reattaches. AddToEndSingle
 * keeps only the latest call of a command. Skip delivers only to a view that is attached now.
 * setEmptyVisible and setSbpBanksList share a tag, so whichever was called last replaces the other
 * in the queue.
 */
package welrera.ru.refill_by_sbp_c2b.sbpBank.ui

import app.sbp.model.SbpMember
import approval.ApprovalStatus
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.welrera.core.network.error.ApiError

interface SbpBanksView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSbpPaymentTimeOutScreen()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSbpPaymentWaitingTimer(messageRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSbpPaymentErrorScreen(bank: ApprovalStatus?)

    @StateStrategyType(SkipStrategy::class)
    fun shareLinkInOtherApp(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSbpPaymentSuccessScreen()

    @StateStrategyType(SkipStrategy::class)
    fun openBankApp(message: String)

    /**
     * SingleStateStrategy empties the queue and keeps only this call, so a newly attached view
     * replays nothing sent before it.
     */
    @StateStrategyType(SingleStateStrategy::class)
    fun clearViewStateCommandQueue()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTimerState(titleRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRequestSendingState(enabled: Boolean)
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "SBP_BANKS_STATE_TAG")
    fun setEmptyVisible(isVisible: Boolean)
    /**
     * isEsia defaults to false at the call site, so implementations receive false when the
     * presenter omits it.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "SBP_BANKS_STATE_TAG")
    fun setSbpBanksList(banks: List<SbpMember>, isEsia: Boolean = false)

    /**
     * If no view is attached, the error waits for one, runs once and then leaves the queue, so it
     * is not shown again on reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRequestError(error: ApiError?)

}
