/*
 * Declares the Retrofit endpoints for account info, bank account lists, opening extra rouble or
 * currency accounts, and overdraft data. The account-opening calls return Result<ResponseBody>,
 * which carries HTTP errors and network failures as values rather than through onError, so the
 * caller checks the response itself. sendSmsCode confirms an account opening, with the code and
 * the request id both sent as headers.
 */
package welrera.ru.repository.bankaccounts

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IBankAccountsApi {
  /**
   * The shift is sent as a query parameter, so a utcShift of 3 requests /api/account?UtcShift=3.
   */
  @GET("/api/account")
  fun getAccount(
    @Query("UtcShift") utcShift: Int
  ): Observable<AccountInfo>

  @GET("api/bankaccounts/currencies")
  fun getCurrenciesAccounts(): Single<List<CurrencyInfo>>

  @GET("api/obbeno/mobile/bankaccounts")
  fun getBankAccountsV2(): Single<BankAccountsDto>

  /**
   * With encoded = true the value is inserted without escaping, so "bankaccounts/42" keeps its
   * slash and requests api/bankaccounts/42.
   */
  @GET("api/{uri}")
  fun getBankAccountByUri(
    @Path(
      value = "uri",
      encoded = true
    ) uri: String
  ): Single<BankAccount2>

  @POST("/api/bankaccounts/v2/openAdditionalCurrAccount")
  fun openAdditionalCurrencyAccount(
    @Body request: AdditionalCurrencyAccountRequest
  ): Single<Result<ResponseBody>>

  @POST("api/bankaccounts/openAdditionalAccount/enterSmsCode")
  fun sendSmsCode(
    @Header("MB-SMS-VALIDATION") smsCode: String,
    @Header("RequestSmsId") requestSmsId: String,
  ): Completable

  @GET("/api/bankaccounts/checkposibilitytoopenadditionalaccount")
  fun checkPossibilityToOpenAdditionalAccount(): Single<AdditionalAccountPossibility>

  @POST("/api/bankaccounts/openadditionalruraccountnew")
  fun openAdditionalRubbleAccount(): Single<Result<ResponseBody>>

  @GET("/api/bankaccounts/getcompanyforeignname/v2")
  fun getCompanyForeignName(): Single<ForeignName>

  @GET("/api/overdraft/getinfo")
  fun getOverdraft(): Single<CreditInfo>

  /**
   * The overdraft document comes back as a raw ResponseBody.
   */
  @GET("/api/overdraft/{overdraftId}/dalnomex")
  fun getOverdraftPDF(
    @Path("overdraftId") overdraftId: String,
  ): Single<ResponseBody>
}
