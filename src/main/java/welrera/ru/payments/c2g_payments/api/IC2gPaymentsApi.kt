package welrera.ru.payments.c2g_payments.api

import app.c2g.C2gGetInfoResponse
import app.c2g.C2gPaymentConfirmResponse
import app.c2g.C2gSearchRequest
import app.c2g.C2gSearchResponse
import app.c2g.CheckC2gRequest
import app.c2g.CheckC2gResponse
import app.c2g.C2gPaymentConfirmRequest as Counterparty
import app.sms.B2bSmsCodeResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** API платежей C2G. */
interface IC2gPaymentsApi {

    /** Возвращает результат последнего поиска начислений C2G. */
    @GET("api/sbp/c2g/search/last")
    fun getLastC2gSearch(): Single<C2gSearchResponse>

    /** Выполняет поиск начислений C2G по данным запроса. */
    @POST("api/sbp/c2g/search")
    fun c2gSearch(@Body request: C2gSearchRequest): Single<C2gSearchResponse>

    /** Возвращает информацию по переводам C2G. */
    @GET("api/sbp/c2g/info")
    fun getC2gInfo(): Single<C2gGetInfoResponse>

    /** Запрашивает отсылку сообщения с одноразовым кодом. */
    @POST("api/sbp/c2g/payment/send-sms")
    fun requestC2gSmsCode(): Single<B2bSmsCodeResponse>

    /** Проверяет платёж C2G перед оплатой. */
    @POST("api/sbp/c2g/payment/check")
    fun checkC2gPayment(@Body checkC2gRequest: CheckC2gRequest): Single<CheckC2gResponse>

    /**
     * Подтверждает оплату начислений, переданных в теле запроса.
     *
     * @param smsCode Одноразовый код подтверждения
     * @param smsId Идентификатор запроса на подтверждение
     */
    @POST("api/sbp/c2g/payment/confirm")
    fun c2gConfirm(
        @Header("MB-SMS-VALIDATION") smsCode: String,
        @Header("RequestSmsId") smsId: String,
        @Body c2gPaymentConfirmRequest: Counterparty,
    ): Single<C2gPaymentConfirmResponse>
}
