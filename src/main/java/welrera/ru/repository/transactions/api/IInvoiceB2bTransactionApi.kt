package welrera.ru.repository.transactions.api

import app.payment.QrCodeImageBase64Response
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The QR code of an incoming B2B invoice payment.
 */
interface IInvoiceB2bTransactionApi {

    @GET("api/sbp/b2b/qr-codes/{qrcId}/image")
    fun getQrImage(@Path("qrcId") qrcId: String): Single<QrCodeImageBase64Response>
}
