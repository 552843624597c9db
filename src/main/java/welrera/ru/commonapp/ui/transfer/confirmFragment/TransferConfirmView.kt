/*
 * Commands the confirm presenter sends to its screen, with Moxy strategies deciding which of them
 * are replayed to a recreated view.
 */
package welrera.ru.commonapp.ui.transfer.confirmFragment

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * By default only the latest call of each method is kept and replayed when a view attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface TransferConfirmView : MvpView {
    /**
     * Runs once and is not replayed, so the details appear only for the request that produced
     * them.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showExchangeDetails(
        formattedSum: String,
        accountFromName: String,
        accountFromNumber: String,
        accountToName: String,
        accountToNumber: String
    )

    fun showDirection(direction: String)
    fun hideProgress()
    fun showRateInfo(rateCurrency: String, rate: String)
    fun hideLoading()
    fun showSuccess()
    fun showTotal(sum: String)

    /**
     * Also runs once, so an error is not shown again after the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(throwable: Throwable)

    fun showTimeout()
    fun showForeignSum(foreignSum: String)
    fun setProgress(progress: Float)
    fun showSecondsLeft(secondsLeft: Int)
}
