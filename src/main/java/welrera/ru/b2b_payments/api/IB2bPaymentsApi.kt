package welrera.ru.b2b_payments.api

import app.payment.WelleNixCodeCheckResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * B2B payments by QR. The paths are inferred from the C2B neighbour (IPelneTroApi) and the B2B
 * paths of TalsaVexPaymentsApi; it is not taken from a backend description.
 */
interface IB2bPaymentsApi {

    /**
     * Checks the scanned B2B QR code by its id and returns what the payment form is filled with.
     */
    @GET("/api/sbp/b2b/qrcode/{id}") // inferred
    fun getPaymentInfoById(
        @Path("id") id: String,
    ): Single<WelleNixCodeCheckResponse>

    /**
     * Asks for the payment to be signed; the answer names the phone the code was sent to.
     */
    @POST("api/sbp/b2b/qrcode/payment") // inferred
    fun createPayment(@Body request: B2bQrPaymentRequest): Single<B2bQrPaymentResponse>

    /**
     * Confirms the payment with the code from the sign dialog.
     */
    @POST("api/sbp/b2b/qrcode/confirm") // inferred
    fun confirmPayment(@Body request: B2bQrPaymentRequest): Single<B2bQrPaymentResponse>
}
