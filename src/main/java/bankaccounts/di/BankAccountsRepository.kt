/*
 * Declares the RxJava contract for bank-account data: single accounts and the account list,
 * overdraft details and document, currencies, the company foreign name, opening extra accounts and
 * sending an SMS code.
 */
package bankaccounts.di

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import welrera.ru.repository.account.AccountInfo
import welrera.ru.repository.bankaccounts.datamodel.AdditionalAccountPossibility
import welrera.ru.repository.bankaccounts.datamodel.AdditionalCurrencyAccountRequest
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import welrera.ru.repository.bankaccounts.datamodel.BankAccountsDto
import welrera.ru.repository.bankaccounts.datamodel.CreditInfo
import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo
import welrera.ru.repository.bankaccounts.datamodel.ForeignName
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result

interface BankAccountsRepository {
    fun getBankAccountByUri(uid: String): Single<BankAccount2>
    fun getBankAccounts(): Single<BankAccountsDto>
    /**
     * Returns an Observable rather than a Single, so it may emit more than one AccountInfo.
     */
    fun observeAccounts(): Observable<AccountInfo>

    fun getOverdraft(): Single<CreditInfo>
    /**
     * Returns the raw response body for the given overdraft id, not a parsed model.
     */
    fun getOverdraftPDF(overdraftId: String): Single<ResponseBody>

    fun getAccountList(): Single<List<CurrencyInfo>>

    fun getCompanyForeignName(): Single<ForeignName>

    fun checkPossibilityToOpenAdditionalAccount(): Single<AdditionalAccountPossibility>
    /**
     * Retrofit's Result wrapper delivers HTTP and network failures as values, so callers must
     * inspect the Result instead of relying on the Single's error path.
     */
    fun openAdditionalRubbleAccount(): Single<Result<ResponseBody>>

    fun openAdditionalCurrencyAccount(request: AdditionalCurrencyAccountRequest): Single<Result<ResponseBody>>
    /**
     * Completes without a value, so only success or failure is signalled.
     */
    fun sendSmsCode(
        smsCode: String,
        requestSmsId: String
    ): Completable
}
