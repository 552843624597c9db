/*
 * Lists the commands a presenter sends to the account-linking screen for SBP: button visibility,
 * account details, loading, errors, link or unlink results and subscriptions.
 */
package welrera.ru.commonapp.ui.sbp.settings

import app.account.SelectableBankAccount
import app.retail.SbpSubscriptionsInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * By default each command runs once on an attached view and is not replayed when the view is
 * recreated.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface SbpSettingsLinkingView : MvpView {

    fun setButtonsState(isUnlinkVisible: Boolean, isResetButtonVisible: Boolean)

    fun showAccountDetails(bankAccount: SelectableBankAccount)

    /**
     * Only the latest showLoading call is kept and replayed, so a recreated view shows the current
     * loading state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoading(isShowing: Boolean)

    fun hideContent()

    fun showError()

    fun showAccountUnlinked(title: String, account: SelectableBankAccount)

    fun showAccountLinked(title: String, bankAccount: SelectableBankAccount)

    fun showSubscriptions(subscriptions: List<SbpSubscriptionsInfo>?)

}
