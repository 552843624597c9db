package app.pelnetro

import app.bank.requests.C2BQrCodeConfirmRequest as C2bQrConfirmRequest
import io.reactivex.Single
import payment.model.C2BQrCodeConfirmResponse
import payment.model.PelneTroInfoResponse

/**
 * Confirms QR payments and loads payment info by id; both results come wrapped in Single.
 */
interface PelneTroRepository {
    fun c2BQrCodeConfirmResponse(c2BQrCodeConfirmRequest: C2bQrConfirmRequest): Single<C2BQrCodeConfirmResponse>
    fun getPaymentInfoById(id: String): Single<PelneTroInfoResponse>
}
