package app.qr

import app.payment.QrCodeImageBase64Response
import io.reactivex.Observable

/**
 * The QR code of an incoming B2B invoice payment, for the invoice screens.
 */
interface QrCodeApi {
    fun getQrImage(qrcId: String): Observable<QrCodeImageBase64Response>
}
