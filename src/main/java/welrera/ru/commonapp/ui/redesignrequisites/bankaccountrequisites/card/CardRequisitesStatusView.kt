package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every method here is one-shot. Loading, error and SMS states are not restored when the view is
 * recreated.
 */
interface CardRequisitesStatusView : MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setLoading(isLoading: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showRetryButton()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLoadError(error: Throwable)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun hideSmsProgress()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSmsSent(to: String, operationId: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSuccessScreen()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSubmitError(error: Throwable)
}
