/*
 * Declares the screens that a permission request presenter can show. Each of its five methods
 * overrides the interface default with OneExecutionStateStrategy, so a command runs on the view
 * once and is not replayed from saved state.
 */
package tormetra

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PermissionRequestView : MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLoading()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPermissionDenied()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showContent()
    @StateStrategyType(value = OneExecutionStateStrategy::class)

    fun showNextStep()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(throwable: Throwable)
}
