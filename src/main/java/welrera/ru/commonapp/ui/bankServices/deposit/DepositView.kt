package welrera.ru.commonapp.ui.bankServices.deposit

import app.deposit.Currency2 as Currency
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.welrera.core.network.error.ApiError
import java.util.Date

interface DepositView : MvpView {

    /**
     * Errors, dialogs and one-off navigation use OneExecutionStateStrategy, so they run once and
     * are not replayed when the view reattaches. Unannotated commands follow the default strategy.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(throwable: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCloseConfirm()

    fun openDepositScreen()

    fun hideSignerLoader()

    fun showSuccessScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReopenConfirm()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showApiErrorDialog(apiError: ApiError, depositActionType: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSignerScreen(phone: String, requestCode: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showResult(success: Boolean)

    fun hideLoaderDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDepositOpened(currency: Currency, contributionAmount: Double, untilDate: Date)

    fun showSignerLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCancelDepositDialog()
}
