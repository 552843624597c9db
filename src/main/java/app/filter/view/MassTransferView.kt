/*
 * Declares the Moxy view contract for mass transfer. Each call clears the command queue, so only
 * the latest dialog, error or done command is replayed.
 */
package app.filter.view

import app.statements.StatementFilter
import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface MassTransferView : MvpView {

    fun showMassTransferDialog(dialogInfo: StatementFilter)
    fun showMassTransferError(error: Throwable)
    fun showMassTransferDone()

}
