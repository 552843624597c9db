/*
 * Gathers what the clarification screen needs from outside: bank account lookups through
 * BankAccountsApi and the send call through ApiRepository, each passed through the shared
 * scheduler helpers. It also derives the account name and signature text for the email from the
 * selected account in AccountState.
 */
package welrera.ru.commonapp.ui.transactionClarifyAction

import bankaccounts.BankAccountsApi
import io.reactivex.Completable
import io.reactivex.Observable
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.dataModel.transactions.SupportMessage
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import app.network2.ApiRepository

class ClarifyActionModel(
        private val accountContext: AccountState,
        private val bankAccountService: BankAccountsApi,
        private val mApiServices: ApiRepository
) {

    fun getBankAccount(id: String): Observable<BankAccount2> =
            bankAccountService.getBankAccountById(id).applyObservableSchedulers()

    fun getBankAccounts(): Observable<List<BankAccount>> =
            bankAccountService.getBankAccounts().applyObservableSchedulers()

    /**
     * If selectedAccountInfo or shortName is null, toString yields the text null rather than an
     * empty string.
     */
    fun getAccountName() = accountContext.selectedAccountInfo?.shortName.toString()

    /**
     * Accounts with isInnLong true sign with the short name alone; others prefix accountName and a
     * comma.
     */
    fun getRecipientDescription(): String =
            if (accountContext.selectedAccountInfo?.isInnLong == true) {
                getAccountName()
            } else {
                accountContext.accountName + ", " + getAccountName()
            }

    fun sendRequisites2(bankAccountId: String, contract: SupportMessage): Completable {
        return mApiServices.sendRequisites(bankAccountId, contract).applyCompletableSchedulers()
    }

}
