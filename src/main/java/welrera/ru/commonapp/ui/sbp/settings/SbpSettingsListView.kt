/*
 * Lists the commands for the screen that lists bank participants and shows refresh, empty and
 * loading states.
 */
package welrera.ru.commonapp.ui.sbp.settings

import app.obbeno.BankParticipant
import app.sms.ResultStatus
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * There is no interface-level strategy, so showAccountInfo and showSubscriptionsList use the
 * library's default strategy.
 */
interface SbpSettingsListView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAccounts(accounts: List<BankParticipant>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyState()

    fun showAccountInfo(bankAccountListItemInfo: ResultStatus, isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRefreshing(refreshing: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoading()

    fun showSubscriptionsList(subscriptionsList: List<BankParticipant>)

}
