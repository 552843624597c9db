/*
 * Retrofit calls for the sbp connection and bank handling: checking and making the connection,
 * looking up a bank by member id, me2me payment info, money requests and bank lists, setting and
 * deleting the default bank, a C2C feature check, and an sbpay account connection. Default-bank
 * changes take two steps. The first call returns an SbpC2COperation, and the confirm call takes an
 * SbpC2COperation body with the SMS code in the MB-SMS-VALIDATION header.
 */
package welrera.ru.repository.sbp.api

import app.bank.requests.Me2MeAddBankRequest
import app.bank.requests.Me2MeRequestAnotherBank
import app.bank.requests.Me2MeRequestMoney
import app.bank.requests.Me2MeSetBanksRequest
import app.bank.requests.SbpConnectionRequest
import app.bank.requests.SbpDefaultBankRequest
import app.dto.evmeren.SbPayAccountConnectionRequest
import app.dto.evmeren.SbPayAccountConnectionResponse
import io.reactivex.Completable
import io.reactivex.Single
import payment.model.Me2MeRefillAccountResponse
import payment.model.SbpBankByIdResponse
import payment.model.SbpC2CEnabledResponse
import payment.model.SbpC2COperation
import payment.model.SbpConnectionStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SbpConnectionApi {

    /**
     * Shares api/sbp/connect with connectToSbp: the GET reads the status, and the POST connects.
     */
    @GET("api/sbp/connect")
    fun checkSbpConnection() : Single<SbpConnectionStatus>

    @POST("api/sbp/connect")
    fun connectToSbp(
        @Body sbpConnectionRequest: SbpConnectionRequest
    ) : Completable

    @GET("api/sbp/sbpbank/{memberId}")
    fun getBankById(
        @Path("memberId") memberId: String
    ) : Single<SbpBankByIdResponse>

    /**
     * operationId travels in the query string, not in the path.
     */
    @GET("api/sbp/me2me/paymentinfo")
    fun me2mePaymentInfo(
        @Query("operationId") operationId: String
    ) : Single<Me2MeRefillAccountResponse>

    @POST("api/sbp/me2me/requestmoney")
    fun requestMoney(
        @Body me2MeRequestMoney: Me2MeRequestMoney
    ) : Single<SbpC2COperation>

    @POST("api/sbp/delete-default-bank")
    fun deleteDefaultBank(
        @Body sbpDefaultBankRequest: SbpDefaultBankRequest
    ) : Single<SbpC2COperation>

    /**
     * This confirm path is nested under delete-default-bank, whereas the set flow confirms at the
     * sibling path setdefaultbankconfirm.
     */
    @POST("api/sbp/delete-default-bank/confirm")
    fun confirmDeleteDefaultBank(
        @Header("MB-SMS-VALIDATION") smsCode: String,
        @Body confirmRequest: SbpC2COperation
    ) : Single<SbpC2COperation>

    @POST("api/sbp/setdefaultbank")
    fun setDefaultBank(
        @Body sbpDefaultBankRequest: SbpDefaultBankRequest
    ) : Single<SbpC2COperation>

    @POST("api/sbp/setdefaultbankconfirm")
    fun confirmDefaultBank(
        @Header("MB-SMS-VALIDATION") smsCode: String,
        @Body confirmRequest: SbpC2COperation
    ) : Single<SbpC2COperation>

    @GET("api/sbp/c2c/enabled")
    fun checkC2CFeatureEnabled(
    ) : Single<SbpC2CEnabledResponse>

    /**
     * The parameter name sbpDefaultBankRequest does not match its Me2MeAddBankRequest type. Only
     * the object is serialized as the body, so the name has no effect on the request.
     */
    @POST("api/sbp/me2me/addbank")
    fun addBank(
        @Body sbpDefaultBankRequest: Me2MeAddBankRequest
    ) : Completable

    @POST("api/sbp/me2me/setbanks")
    fun setBanks(
        @Body sbpDefaultBankRequest: Me2MeSetBanksRequest
    ) : Completable

    @POST("api/sbp/me2me/requestanotherbank")
    fun requestAnotherBank(
        @Body me2MeRequestAnotherBank: Me2MeRequestAnotherBank
    ) : Completable

    /**
     * The path is under api/sbpay, unlike every other call here, which uses api/sbp.
     */
    @POST("api/sbpay/account-connections")
    fun sbPayAccountConnection(
        @Body request: SbPayAccountConnectionRequest,
    ): Single<SbPayAccountConnectionResponse>
}
