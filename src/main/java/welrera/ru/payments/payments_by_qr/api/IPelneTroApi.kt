/*
 * Retrofit endpoints for an SBP C2B QR payment: read the details behind a QR id, then confirm the
 * payment; each call returns a one-shot RxJava Single.
 */
package welrera.ru.payments.payments_by_qr.api

import app.bank.requests.C2BQrCodeConfirmRequest as C2bQrConfirmRequest
import io.reactivex.Single
import welrera.ru.payments.common_payments.model.api.IPaymentLimitsApi
import payment.model.C2BQrCodeConfirmResponse
import payment.model.PelneTroInfoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface IPelneTroApi: IPaymentLimitsApi {
    /**
     * With its leading slash, this path resolves from the host root instead of under the base
     * URL's path.
     */
    @GET("/api/sbp/c2b/qrcode/{id}")
    fun getPaymentInfoById(
        @Path("id") id: String,
    ): Single<PelneTroInfoResponse>

    @POST("api/sbp/c2b/qrcode/confirm")
    fun c2BQrCodeConfirmResponse(
        @Body c2BQrCodeConfirmRequest: C2bQrConfirmRequest
    ): Single<C2BQrCodeConfirmResponse>

}
