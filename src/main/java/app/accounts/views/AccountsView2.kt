/*
 * Moxy view contract for an accounts screen. By default each command clears the saved state, so a
 * reattached view gets only the latest one.
 */
package app.accounts.views

import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = SingleStateStrategy::class)
interface AccountsView2 : MvpView {

    open fun showLoading()

    open fun showAccounts(
        accounts: List<BankAccount>,
        otherAccounts: List<BankAccount>,
    )

    open fun showError(throwable: Throwable)

    /**
     * Runs once and is not replayed when the view reattaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    open fun showCompleted()
}
