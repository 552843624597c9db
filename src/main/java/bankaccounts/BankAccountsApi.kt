/*
 * Declares bank-account operations in mixed forms: a Flowable to observe the list, Observables for
 * list and single-account lookups, Singles for one-shot filtered queries, overdraft info and its
 * PDF as a raw ResponseBody, and synchronous deletion, overdraft check and cache invalidation.
 */
package bankaccounts

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import welrera.ru.repository.bankaccounts.datamodel.CreditInfo
import okhttp3.ResponseBody
import io.reactivex.disposables.Disposable

interface BankAccountsApi {

    fun observeBankAccounts(): Flowable<List<BankAccount>>

    fun getBankAccounts(): Observable<List<BankAccount>>

    fun getBankAccountsByCurrency(currency: String): Single<List<BankAccount>>

    /**
     * Returns nothing, so callers get no completion or error signal from deletion.
     */
    fun deleteBankAccount(id: String)

    fun getCheckingAccount(checkingAccountId: String): Single<BankAccount>

    fun getActiveBankAccounts(): Single<List<BankAccount>>

    fun getBankAccountsByBank(bankCode: String): Single<List<BankAccount>>

    fun getAllBankAccounts(): Single<List<BankAccount>>

    fun getOverdraft(): Single<CreditInfo?>

    fun getOverdraftPDF(overdraftId: String): Single<ResponseBody>

    /**
     * Synchronous Boolean, unlike the reactive calls around it.
     */
    fun hasOverdraft(): Boolean

    fun getBankAccountByUri(
        uri: String,
        forceRemoteUpdate: Boolean = false
    ): Observable<BankAccount2>

    fun getOpenBankAccounts(): Single<List<BankAccount>>

    /**
     * bankAccountId defaults to null and forceRemoteUpdate to false, as in getBankAccountByUri.
     */
    fun getBankAccountByCardId(
        cardId: String,
        bankAccountId: String? = null,
        forceRemoteUpdate: Boolean = false
    ): Observable<BankAccount2>

    fun getUserBankAccounts(): Single<List<BankAccount>>

    /**
     * Returns a Disposable rather than data, so the caller holds the subscription handle.
     */
    fun getCard(cardId: String): Disposable

    fun invalidateCache()


    /**
     * bankCode defaults to "Welrera"; pass another code to look up accounts under a different
     * bank code.
     */
    fun getBankAccountById(
        id: String,
        bankCode: String = "Welrera",
        forceRemoteUpdate: Boolean = false
    ): Observable<BankAccount2>


}
