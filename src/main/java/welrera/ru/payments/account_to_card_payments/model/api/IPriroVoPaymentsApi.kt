/*
 * Retrofit declarations for the account-to-card payout calls, each returning an RxJava Single.
 * Paths starting with a slash resolve against the host root, not the base URL path.
 */
package welrera.ru.payments.account_to_card_payments.model.api

import app.dto.transaction.ApproveTransactionResponseDto
import app.dto.transaction.ConfirmationSmsCodeResponseDto
import app.dto.transaction.RequestTransactionResponseDto
import app.dto.transaction.TokenTransaction
import limits.A2ccLimitsDto
import io.reactivex.Single
import okhttp3.ResponseBody
import requests2.DraftRequest
import requests2.RequestTransactionRequest
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface IPriroVoPaymentsApi {

    @GET("/api/v2/payout2card/token/{bankAccountId}")
    fun getTokenTransaction(@Path(value = "bankAccountId") pointId: String): Single<TokenTransaction>

    /**
     * Response<ResponseBody> hands back the raw body and status, so non-2xx replies arrive as a
     * value rather than as onError.
     */
    @POST("/api/v2/payout2card/draft")
    fun saveDraftTransaction(
        @Body saveDraftTranslateRequest: DraftRequest
    ): Single<Response<ResponseBody>>

    /**
     * Result wraps either the parsed response or the transport error, so failures reach the
     * subscriber as a value.
     */
    @POST("/api/payout2card/request")
    fun requestTransaction(
        @Body requestTransactionRequest: RequestTransactionRequest
    ): Single<Result<RequestTransactionResponseDto>>

    /**
     * The SMS code and its request id travel as headers, not in a body; confirmationSMSCode sends
     * the same headers to the v2 path.
     */
    @POST("/api/payout2card/approve")
    fun approveTransaction(
        @Header("MB-SMS-VALIDATION") smsCode: String,
        @Header("RequestSmsId") requestSmsId: String
    ): Single<ApproveTransactionResponseDto>

    @GET("/api/payout2card/status")
    fun getServiceAvailability(): Single<Boolean>

    @GET("/api/account/feature/PayoutAccount2Card/available")
    fun getFeatureAvailability(): Single<Boolean?>

    @GET("/api/payout2card/limits")
    fun getWelveViaLimits(): Single<A2ccLimitsDto>

    @POST("/api/v2/payout2card/approve")
    fun confirmationSMSCode(
        @Header("MB-SMS-VALIDATION") smsCode: String,
        @Header("RequestSmsId") requestSmsId: String
    ): Single<ConfirmationSmsCodeResponseDto>

}
