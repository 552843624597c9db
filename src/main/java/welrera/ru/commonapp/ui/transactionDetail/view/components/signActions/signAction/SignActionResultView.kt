/*
 * Declares the view commands for a signing flow's outcome: loading, retry, SMS code request, wrong
 * code, errors and the final result.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With OneExecutionStateStrategy on the interface, each command runs once and is not replayed when
 * a view reattaches to the presenter.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface SignActionResultView: MvpView {
    fun showLoading()

    fun showRetry()
    fun showSignCodeRequest()
    fun showSignError(error: Throwable)
    fun showSignResult(status: String, resolution: String, comment: String)
    fun showSignSuccessMessage()

    fun showPayrollError(error: Throwable)

    fun showWrongSmsCode()
}
