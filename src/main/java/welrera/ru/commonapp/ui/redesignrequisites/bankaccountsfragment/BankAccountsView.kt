/*
 * Moxy view contract for a bank accounts screen, covering loading, account lists, requisites,
 * dialogs and errors. The StateStrategyType annotations decide what the view state keeps for
 * replay. AddToEndSingle keeps only the latest call of that method. Skip drops the call when no
 * view is attached. OneExecution delivers the call once and then forgets it.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment

import android.content.Context
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BankAccountsView : MvpView {

    /**
     * Kept for replay, so a re-attached view shows the loader again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    fun hideLoader()

    @StateStrategyType(SkipStrategy::class)
    fun clearContent()

    fun showAccountInfo(bankAccount: BankAccount2)

    /**
     * Only the newest list is kept, so a re-attached view gets the latest accounts rather than
     * every earlier list.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAccounts(accounts: ArrayList<BankCard>)

    fun showMessage(title: String, message: String)

    /**
     * block defaults to null, so callers can show just the text without handing the view an action
     * that needs a Context.
     */
    fun showAdditional(title: String, message: String, block: ((Context) -> Unit)? = null)

    /**
     * Lets the presenter run code that needs a Context on the view side.
     */
    fun showWithContext(block: ((Context) -> Unit))

    @StateStrategyType(SkipStrategy::class)
    fun showNotice(title: String, message: String)

    @StateStrategyType(SkipStrategy::class)
    fun showTitle(title: String)

    @StateStrategyType(SkipStrategy::class)
    fun showConfirmation(title: String, message: String, singleButton: Boolean)

    fun showRequisites(title: String, date: String, amount: String)

    fun showBankAccountDetails(bankAccount: BankAccount2)

    fun showRequisitesText(content: String)

    fun showRequisitesDetails(title: String, subtitle: String, name: String, clientCode: String, account: String, cardCard: Boolean)

    fun showSelectedAccount(bankAccount: BankAccount2)

    fun showEmptyState()

    /**
     * The toast is shown once and not replayed after re-attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: String)

    fun hideDialog()

    fun showAccountOptions(bankAccount: BankAccount2)

    fun showAccountState(bankAccount: BankAccount2, isLoading: Boolean)

    /**
     * Only the latest enabled-state triple is kept, so re-attaching restores the current button
     * state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonsEnabled(custom: Boolean, services: Boolean, configuration: Boolean)

    /**
     * The latest error is replayed on re-attach until another showError call replaces it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(throwable: Throwable)

    fun showAccountCard(bankAccount: BankAccount2)
}
