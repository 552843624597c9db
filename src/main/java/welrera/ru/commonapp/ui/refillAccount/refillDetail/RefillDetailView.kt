/*
 * switchTo is the presenter's only command. OneExecutionStateStrategy delivers each call to the
 * view once and does not replay it on reattach.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail

import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RefillDetailView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun switchTo(bankAccount: BankAccount? = null)
}
