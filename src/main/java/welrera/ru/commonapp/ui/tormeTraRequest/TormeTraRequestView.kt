package welrera.ru.commonapp.ui.tormeTraRequest

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The startup dialog that asks the user to consent to the IMSI (SIM card) check.
 */
interface TormeTraRequestView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisible(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
