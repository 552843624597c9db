package app.view.offers

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Offer details screen. Dialogs and messages are skipped when no view is attached; button and
 * visibility states are kept, the newest of each; updateFlags runs once.
 */
interface ProfileView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonEnabled(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBlocked(blocked: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showMessage(title: String, description: String)

    @StateStrategyType(SkipStrategy::class)
    fun showSuccess()

    @StateStrategyType(SkipStrategy::class)
    fun showTitle(message: String)

    @StateStrategyType(SkipStrategy::class)
    fun showFailure(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateFlags(enableDebt: Boolean, enablePensionPlus: Boolean, enableVirtual: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showDetails(title: String, description: String, checkboxText: String?, sumPay: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVisible(visible: Boolean)
}
