/*
 * Implements BankAccountsRepository by handing each method to IBankAccountsApi and returning its
 * Rx type unchanged. observeAccounts is the one method that does work of its own. It divides the
 * getOffsetMinutes value for the default zone by 60 using integer division: 180 sends 3, 330 sends
 * 5, and -210 sends -3, because the division truncates toward zero.
 */
package bankaccounts.data

import app.formatting.DateUtils
import bankaccounts.di.BankAccountsRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import welrera.ru.repository.account.AccountInfo
import welrera.ru.repository.bankaccounts.IBankAccountsApi
import welrera.ru.repository.bankaccounts.datamodel.AdditionalAccountPossibility
import welrera.ru.repository.bankaccounts.datamodel.AdditionalCurrencyAccountRequest
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import welrera.ru.repository.bankaccounts.datamodel.BankAccountsDto
import welrera.ru.repository.bankaccounts.datamodel.CreditInfo
import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo
import welrera.ru.repository.bankaccounts.datamodel.ForeignName
import java.util.TimeZone

/**
 * Bank account calls straight to the server API. Nothing is cached or scheduled here; each call
 * makes its own request.
 */
class BankAccountsRepositoryImpl(
    private val api: IBankAccountsApi
) : BankAccountsRepository {

    override fun getBankAccountByUri(uid: String): Single<BankAccount2> =
        api.getBankAccountByUri(uid)

    override fun getBankAccounts(): Single<BankAccountsDto> = api.getBankAccountsV2()

    /**
     * The server takes the device's offset from UTC in whole hours.
     */
    override fun observeAccounts(): Observable<AccountInfo> =
        api.getAccount(DateUtils.getOffsetMinutes(TimeZone.getDefault()) / 60)

    override fun getOverdraft(): Single<CreditInfo> = api.getOverdraft()

    /**
     * The body is passed on unread, so whoever subscribes must read and close it.
     */
    override fun getOverdraftPDF(overdraftId: String): Single<ResponseBody> =
        api.getOverdraftPDF(overdraftId)

    override fun getAccountList(): Single<List<CurrencyInfo>> = api.getCurrenciesAccounts()

    override fun getCompanyForeignName(): Single<ForeignName> = api.getCompanyForeignName()

    override fun checkPossibilityToOpenAdditionalAccount(): Single<AdditionalAccountPossibility> =
        api.checkPossibilityToOpenAdditionalAccount()

    /**
     * Result wraps both success and failure, so a non-2xx status or a network error does not end
     * the Single with onError; the subscriber must check the Result.
     */
    override fun openAdditionalRubbleAccount(): Single<Result<ResponseBody>> =
        api.openAdditionalRubbleAccount()

    override fun openAdditionalCurrencyAccount(
        request: AdditionalCurrencyAccountRequest
    ): Single<Result<ResponseBody>> = api.openAdditionalCurrencyAccount(request)

    /**
     * Completes with no value; the code and its request id are sent exactly as given.
     */
    override fun sendSmsCode(smsCode: String, requestSmsId: String): Completable =
        api.sendSmsCode(smsCode, requestSmsId)
}
