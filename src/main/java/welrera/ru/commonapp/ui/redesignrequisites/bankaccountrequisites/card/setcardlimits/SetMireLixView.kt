/*
 * Commands SetMireLixPresenter sends to the limits screen. Only the latest loading state is
 * replayed. The editor, item updates, errors and back navigation each run once. showLimits has no
 * strategy annotation of its own.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits

import app.card2.CardSettingLimit
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SetMireLixView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoading(isLoading: Boolean)

    fun showLimits(limitSettingsList: List<CardSettingLimit>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLimitEditor(itemLimit: CardSettingLimit)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateLimitItem(limitEvent: LimitEvent, position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorText: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()
}
