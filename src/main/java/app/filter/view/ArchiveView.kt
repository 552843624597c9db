/*
 * Declares the Moxy view contract for the archive screen. The latest call of each state method is
 * replayed when a view reattaches.
 */
package app.filter.view

import app.statements.StatementFilter
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ArchiveView : MvpView {

    fun hideProgress()
    fun showDialogInfo(dialogInfo: StatementFilter)
    fun showError(error: Throwable)

    /**
     * The archive result and the dialog request run once, so a recreated view does not reopen the
     * dialog.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showArchiveSuccess()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showArchiveError(error: Throwable)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showArchiveDialog()

}
