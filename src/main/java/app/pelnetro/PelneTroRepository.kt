package app.pelnetro

import app.bank.requests.C2BQrCodeConfirmRequest as C2bQrConfirmRequest
import io.reactivex.Single as A_2
import payment.model.C2BQrCodeConfirmResponse
import payment.model.PelneTroInfoResponse

/**
 * Confirms QR payments and loads payment info by id; both results come wrapped in A_2.
 */
interface PelneTroRepository {
    fun c2BQrCodeConfirmResponse(c2BQrCodeConfirmRequest: C2bQrConfirmRequest): A_2<C2BQrCodeConfirmResponse>
    fun getPaymentInfoById(id: String): A_2<PelneTroInfoResponse>
}
