/*
 * Lists the commands the deposit presenter sends to DepositFragment through Moxy. Commands marked
 * OneExecutionStateStrategy run once and are not replayed when the view is re-created, so dialogs,
 * toasts, the SMS sheet and error modals do not reappear after rotation.
 */
package welrera.ru.commonapp.ui.bankServices.deposit

import app.deposit.Currency2 as Currency
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.welrera.core.network.error.ApiError
import java.util.Date

interface DepositView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onIncorrectSmsCodeError(throwable: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoadingCloseDeposit()

    /**
     * Commands without an annotation use the strategy Moxy applies by default.
     */
    fun showOpenDepositFragment()

    fun onWrongSmsCode()

    fun showCloseDepositFragment()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoadingOpenDeposit()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun resolveError(apiError: ApiError, depositActionType: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSmsFragment(phone: String, requestCode: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToastAndFinish(success: Boolean)

    fun stopLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOpenedDepositFragment(currency: Currency, contributionAmount: Double, untilDate: Date)

    /**
     * Sent while a code is being checked; the fragment shows the signer sheet's loader.
     */
    fun onSigning()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDepositOpeningError()
}
