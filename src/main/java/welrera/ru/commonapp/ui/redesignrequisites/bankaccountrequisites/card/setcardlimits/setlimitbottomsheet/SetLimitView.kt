/*
 * Commands the limit presenter sends to its sheet. Commands under SkipStrategy are dropped when no
 * view is attached and are never replayed. showButtonDisableLimit is replayed once to a view that
 * attaches later.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SetLimitView : MvpView {

    fun setTitleLimit(title: String)

    @StateStrategyType(SkipStrategy::class)
    fun enableSaveLimitButton(isEnabled: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun closeDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showError(errorText: String)
    fun showCountLimit(setValue: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showButtonDisableLimit(isVisible: Boolean)
    fun showHintMaxValueLimit(maxValue: String)
}
