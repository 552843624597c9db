/*
 * Lists the commands the transfer presenter sends to its screen: bank details, connection and
 * transfer state, errors, documents and the loader. Moxy keeps the last call of each
 * default-strategy method for replay on reattach. Methods marked OneExecution, such as failures
 * and bank-not-found, fire once only.
 */
package welrera.ru.commonapp.ui.sbp.confirmation

import app.sbp.info.C2cErrorInfo
import app.sbp.status.SbpTransactionStatus
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SbpTransferView : MvpView {

    fun showBankInfo(params: TransferWithoutConfirmationParams)

    fun setConfirmed(isConfirmed: Boolean)

    fun showConnectionState(isConnected: Boolean)

    /**
     * The status may be null when no matching event arrived before confirmation.
     */
    fun showTransferStatus(status: SbpTransactionStatus?)

    fun showErrorMessage(error: C2cErrorInfo?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRulesDocument()

    fun showBankName(name: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTariffsDocument()

    fun showCommentRequired()

    /**
     * The loader state is replayed, so a recreated view restores it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(isLoading: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFailure()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBankNotFound()

    fun hideBankError()
}
