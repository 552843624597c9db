/*
 * Lists the commands for the screen with the default-bank switch: its checked and blocked states,
 * progress, success, errors and default-bank info.
 */
package welrera.ru.commonapp.ui.sbp.settings

import app.dto.SbpC2CDefaultBankDto
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every command here runs once on an attached view; the method-level annotations repeat the same
 * strategy.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface SbpSettingsStateView : MvpView {

    fun setSwitchChecked(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setBlocked(isChecked: Boolean)

    fun showSubscriptionInfo(result: SbpC2CDefaultBankDto?)

    fun showErrorMessage(errorMessage: String)
}
