/*
 * Loads bank accounts for a filter screen when the view first attaches: it shows loading,
 * subscribes to the list the subclass fetches on background schedulers and sends success to the
 * subclass's loadSuccess and failure to the view's error state. Subclasses decide which accounts
 * are fetched and how selecting, deselecting and clearing are stored.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.accounts.views.AccountsView2
import bankaccounts.BankAccountsApi
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed

abstract class AbsBankAccountFilterPresenter(private val bankAccountService: BankAccountsApi,
                                             private val bankCode: String) : BaseMvpPresenter<AccountsView2>() {
    private var subscription: Disposable? = null




    override fun onFirstViewAttach() {
        loadAccounts()
    }

    abstract fun selectBankAccount(bankAccount: BankAccount)

    abstract fun loadSuccess(bankAccountList: List<BankAccount>)

    abstract fun deselectBankAccount(bankAccount: BankAccount)

    abstract fun clearFilter()

    /**
     * Receives the constructor's service and bank code, so an implementation can use them or
     * ignore them.
     */
    abstract fun fetchAccounts(bankAccountService: BankAccountsApi, bankCode: String): Single<List<BankAccount>>

    private fun loadAccounts() {
        subscription.disposeIfNotDisposed()
        viewState.showLoading()
        // The request is tied to the presenter's lifetime through addDestroyableAlt.
        fetchAccounts(bankAccountService, bankCode)
                .applySingleSchedulers()
                .subscribe(this::loadSuccess, ::loadFailed).addDestroyableAlt()
    }


    private fun loadFailed(e: Throwable) {
        viewState.showError(e)
    }

}
