/*
 * Declares the account change callback; the one-execution strategy delivers it once and does not
 * replay it to a reattached view.
 */
package welrera.ru.commonapp.ui.main.page.account

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AccountView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onAccountsChanged()
}
