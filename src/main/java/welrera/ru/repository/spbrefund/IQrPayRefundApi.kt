package welrera.ru.repository.spbrefund

import app.sbp3.SbpDemandRefundSmsRequest
import app.sbp3.SbpRefundInfoResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Refund of an SBP QR payment: the refund info of the payment, an SMS code for the refund of a
 * sum, and the confirmation with that code.
 */
interface IQrPayRefundApi {

    @GET("api/sbp/payments/{transactionId}/refund")
    fun getSbpTransactionInfo(@Path("transactionId") transactionId: String): Single<SbpRefundInfoResponse>

    /**
     * A null partial amount asks for the refund of the whole available amount.
     */
    @POST("api/sbp/payments/refund")
    fun demandRefundSms(@Body request: SbpDemandRefundSmsRequest): Single<SbpRefundSmsResponse>

    @POST("api/sbp/payments/refund/entersmscode")
    fun enterSmsCode(
        @Header("MB-SMS-VALIDATION") smsCode: String,
        @Header("RequestSmsId") smsRequestId: String
    ): Completable
}
