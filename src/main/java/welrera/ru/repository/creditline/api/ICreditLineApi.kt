/*
 * Declares Retrofit endpoints for credit lines: reading line data, documents and statement
 * previews, repaying and signing with an SMS step, disabling a line, hiding its banner, and the
 * alvalix offer, sources and request calls. Completable methods report only success or failure.
 * Methods returning ResponseBody leave parsing to the caller.
 */
package welrera.ru.repository.creditline.api

import app.events.CreditAccount
import app.events.CreditLinePaymentInfo
import app.events.CreditLineSettings
import app.events.CreditLineSourcesDto
import app.events.CreditStateListResponse
import app.events.RepaymentCredit
import app.events.TariffInfo
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ICreditLineApi {

    @GET("/api/creditline/{creditLineId}/getinfo")
    fun getCreditLine(
        @Path("creditLineId") creditLineId: String
    ): Single<CreditAccount>

    @GET("/api/creditline/{creditlineid}/dalnomex")
    fun getCreditLinePDF(
        @Path("creditlineid")
        creditLineId: String
    ): Single<ResponseBody>

    @GET("/api/creditline/{creditlineId}/getmobileinfo")
    fun loadPaymentText(
        @Path("creditlineId") creditLineId: String,
        @Query("paymenttype") paymentType: String
    ): Single<CreditLinePaymentInfo>

    /**
     * The response is wrapped in Result, so HTTP and network failures arrive as a successful
     * emission that holds the error, and the Single does not fail.
     */
    @POST("/api/creditline/{creditLineId}/repayment/sign")
    fun repayment(
        @Path("creditLineId")
        creditLineId: String?,
        @Body
        repaymentCredit: RepaymentCredit
    ): Single<Result<ResponseBody>>

    /**
     * The SMS code and its request id are sent only as headers, with no body. Success is only
     * completion.
     */
    @POST("/api/creditline/repayment/sign/entersmscode")
    fun repaymentSms(
        @Header("MB-SMS-VALIDATION")
        smsKey: String,
        @Header("RequestSmsId")
        smsId: String
    ): Completable

    @GET("/api/credit")
    fun getCreditStateList(): Single<CreditStateListResponse>

    /**
     * Uses DELETE on the line resource. A non-2xx reply fails the Completable with an HTTP error.
     */
    @DELETE("/api/creditline/{creditlineId}")
    fun disableCreditLine(
        @Path("creditlineId")
        creditLineId: String
    ): Completable

    @GET("/api/alvalix/statement/preview/{creditLineId}")
    fun getStatementPreview(
        @Path("creditLineId")
        creditLineId: String
    ): Single<ResponseBody>

    @GET("/api/alvalix/getoffer")
    fun getOffer(): Single<TariffInfo>

    @GET("/api/alvalix/sources")
    fun getSources(): Single<CreditLineSourcesDto>

    @POST("/api/alvalix/request/")
    fun requestAlvaLix(): Completable

    /**
     * Uses the same Result wrapping as repayment, with the settings DTO as the body.
     */
    @POST("/api/alvalix/{creditLineId}/sign")
    fun signCredit(
        @Path("creditLineId")
        creditLineId: String,
        @Body creditRequestDto: CreditLineSettings
    ): Single<Result<ResponseBody>>

    @POST("/api/alvalix/sign/entersmscode")
    fun signCreditSms(
        @Header("MB-SMS-VALIDATION")
        smsKey: String,
        @Header("RequestSmsId")
        smsId: String
    ): Completable

    @POST("/api/creditline/hideofferbanner/{creditLineId}")
    fun hideCreditBanner(
        @Path("creditLineId")
        creditLineId: String
    ): Completable
}
