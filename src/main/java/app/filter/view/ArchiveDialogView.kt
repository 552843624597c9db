/*
 * Declares the Moxy view contract for the archive dialog. Progress, filter info and error calls
 * keep only their latest call per method, and that call is replayed when a view reattaches.
 */
package app.filter.view

import app.statements.StatementFilter
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ArchiveDialogView : MvpView {

    fun hideProgress()
    fun showDialogInfo(dialogInfo: StatementFilter)
    fun showError(error: Throwable)

    /**
     * Result and message commands run once and are not replayed after the view is recreated, so a
     * message is not shown twice.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTransferError(error: Throwable)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTransferDone()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoadError(error: Throwable)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showArchivedMessage()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReturnedMessage()

}
