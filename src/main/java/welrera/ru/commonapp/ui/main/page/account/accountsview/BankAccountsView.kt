/*
 * Contract for the accounts page view: per-bank accounts, the balance list with its collapse
 * state, and the cards screen for one account.
 */
package welrera.ru.commonapp.ui.main.page.account.accountsview

import app.accounts2.AccountItem
import app.accounts2.AccountItem2
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BankAccountsView : MvpView {

    enum class CollapsingState {
        Expanded,
        Collapsed
    }

    fun showBankAccounts(
        list: List<AccountItem>,
        state: CollapsingState? = null
    )

    fun showBalanceList(
        list: List<AccountItem2>,
        state: CollapsingState?
    )

    /**
     * One-execution strategy means this command is not replayed when a view reattaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCardsForAccount(cards: ArrayList<BankCard>, bankAccountId: String)
}
