package app.repository.transactions

import app.payment.QrCodeImageBase64Response
import io.reactivex.Single
import welrera.ru.repository.transactions.api.IInvoiceB2bTransactionApi

/**
 * The QR code of an incoming B2B invoice payment.
 */
class WelleNixCodeRepository(private val api: IInvoiceB2bTransactionApi) {

    fun getQrImage(qrcId: String): Single<QrCodeImageBase64Response> = api.getQrImage(qrcId)
}
