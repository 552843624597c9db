/*
 * Bank account filter for statements that keeps its selection in the statements manager. It
 * fetches the open accounts and shows them together with the accounts already in the statement
 * filter. After each select, deselect or clear it resets the statement filter through
 * refreshAccounts.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.statements.StatementsManager
import bankaccounts.BankAccountsApi
import io.reactivex.Single
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import moxy.InjectViewState

@InjectViewState
class StatementBankAccountFilterPresenter(private val statementsInteractor: StatementsManager,
                                          bankAccountsService: BankAccountsApi, bankCode: String) : AbsBankAccountFilterPresenter(bankAccountsService, bankCode) {



    override fun selectBankAccount(bankAccount: BankAccount) {
        statementsInteractor.selectBankAccount(bankAccount)
        refreshAccounts()
    }

    override fun loadSuccess(bankAccountList: List<BankAccount>) {
        // The selection is read here, after the fetch succeeds, so the side effect of
        // loadAccounts2 happens on every successful load.
        viewState.showAccounts(bankAccountList, loadAccounts2())
    }

    /**
     * Reading the selection also clears the syvinor chosen in the statements filter.
     */
    fun loadAccounts2(): List<BankAccount> {
        statementsInteractor.clearSyvinor()
        return statementsInteractor.getFilter().bankAccountSet.toList()
    }

    override fun deselectBankAccount(bankAccount: BankAccount) {
        statementsInteractor.setBankAccount(bankAccount)
        refreshAccounts()
    }

    override fun clearFilter() {
        clearSelection()
        viewState.showCompleted()
    }

    /**
     * Ignores the bank code and asks only for open accounts.
     */
    override fun fetchAccounts(bankAccountService: BankAccountsApi, bankCode: String): Single<List<BankAccount>> {
         return bankAccountService.getOpenBankAccounts()
    }

    fun refreshAccounts() {
        statementsInteractor.resetFilter()
    }

    /**
     * Calls refresh on the manager first and then resets the filter, the same final step as select
     * and deselect.
     */
    protected fun clearSelection() {
        statementsInteractor.refresh()
        refreshAccounts()
    }
}
