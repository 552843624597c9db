/*
 * Gathers the bank account data calls behind one class and holds no state beyond its four
 * collaborators. It waits on the event stream for a deposit-close result, and it reads the credit
 * line from the shared selected-account state. Account and credit line lookups go straight to
 * their services unchanged.
 */
package requisites2

import app.events.CreditAccount
import app.events.CreditLineBase
import bank.event.EventSource
import bankaccounts.BankAccountsApi
import creditline.CreditLineApi
import io.reactivex.Single
import io.reactivex.Observable
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2

class BankAccountModel(private val accountContext: AccountState,
                       private val bankAccountService: BankAccountsApi,
                       private val cometListener: EventSource,
                       private val creditLineInteractor: CreditLineApi) {

    /**
     * Takes the first event with this name; if the stream ends first, firstOrError emits
     * NoSuchElementException. A body without either key maps to false.
     */
    fun observeCloseDepositResult(): Single<Boolean> =
            cometListener.observeEvents().filter {
                it.isEventNamed("CloseDepositResult")
            }
            .firstOrError().map {
                // The failure flag may come in either key casing
                when {
                    it.getBodyAsJsonObject().has("fiasko") -> { it.getBodyAsJsonObject().get("fiasko").asBoolean }
                    it.getBodyAsJsonObject().has("Fiasko") -> { it.getBodyAsJsonObject().get("Fiasko").asBoolean }
                    else -> false
                }
            }

    /**
     * Returns null when no account is selected, it has no credit line, or that credit line is not
     * a CreditAccount.
     */
    fun getAccountInfo(): app.events.CreditAccount? {
        return accountContext.selectedAccountInfo?.creditLine as? CreditAccount
    }

    fun observeBankAccountByUri(uri: String): Observable<BankAccount2> {
        return bankAccountService.getBankAccountByUri(uri)
    }

    fun getCreditLine(id: String): Single<CreditAccount> {
        return creditLineInteractor.getCreditLine(id)
    }

    fun getBankAccount(checkingAccountId: String): Single<BankAccount> {
        return bankAccountService.getCheckingAccount(checkingAccountId)
    }
}
