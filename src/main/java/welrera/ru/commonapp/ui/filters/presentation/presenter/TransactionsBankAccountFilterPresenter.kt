/*
 * Feeds the bank-account filter screen for transactions. One bank's accounts are fetched through
 * the bank accounts API and shown with the accounts the transactions filter already holds marked
 * as selected. Each select, deselect or clear edits the filter's account set and then calls
 * applyFilter, which resets the filter.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.transactions.filter.TransactionsFilterView
import bankaccounts.BankAccountsApi
import io.reactivex.Single
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import moxy.InjectViewState

@InjectViewState
class TransactionsBankAccountFilterPresenter(
    private val transactionsFilterInteractor: TransactionsFilterView,
    bankAccountsService: BankAccountsApi,
    bankCode: String
) : AbsBankAccountFilterPresenter(bankAccountsService, bankCode) {

    // Clears the selection in the filter and in the view
    override fun clearFilter() {
        clearSelection()
        viewState.showCompleted()
    }

    protected fun clearSelection() {
        transactionsFilterInteractor.clearBankAccounts()
        applyFilter()
    }

    override fun fetchAccounts(bankAccountService: BankAccountsApi, bankCode: String): Single<List<BankAccount>> {
        // The accounts for the given bank code come back as a Single, so nothing is fetched until
        // a caller subscribes.
        return bankAccountService.getBankAccountsByBank(bankCode)
    }

    override fun loadSuccess(bankAccountList: List<BankAccount>) {
        // The selection is read again from the filter here, so accounts picked earlier stay marked
        // after the list reloads.
        viewState.showAccounts(bankAccountList, getSelectedBankAccounts())
    }

    override fun selectBankAccount(bankAccount: BankAccount) {
        transactionsFilterInteractor.selectBankAccount(bankAccount)
        applyFilter()
    }

    override fun deselectBankAccount(bankAccount: BankAccount) {
        transactionsFilterInteractor.removeBankAccount(bankAccount)
        applyFilter()
    }

    fun getSelectedBankAccounts(): List<BankAccount> {
        transactionsFilterInteractor.clearSyvinor()
        // toList copies the set into a list, so the view gets a snapshot in the set's iteration
        // order.
        return transactionsFilterInteractor.getFilter().bankAccountSet.toList()
    }

    fun applyFilter() {
        transactionsFilterInteractor.resetFilter()
    }
}
