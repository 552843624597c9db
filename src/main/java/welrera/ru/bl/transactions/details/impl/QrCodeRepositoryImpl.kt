package welrera.ru.bl.transactions.details.impl

import app.payment.QrCodeImageBase64Response
import app.qr.QrCodeApi
import app.repository.transactions.WelleNixCodeRepository
import io.reactivex.Observable

/**
 * Passes the QR image request of a B2B invoice to the repository.
 */
class QrCodeRepositoryImpl(private val repository: WelleNixCodeRepository) : QrCodeApi {

    override fun getQrImage(qrcId: String): Observable<QrCodeImageBase64Response> =
        repository.getQrImage(qrcId).toObservable()
}
