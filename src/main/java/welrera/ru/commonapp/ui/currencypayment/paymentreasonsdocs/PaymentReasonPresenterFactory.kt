/*
 * Holds the transaction id, document list and date for one screen. createPresenter combines them
 * with the base URL and file services it is given, passing all six values to
 * PaymentReasonPresenter in constructor order.
 */
package welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs

import app.di.files.FileRepository
import app.files.DownloadFilesInteractor
import app.payment.PaymentReasonsDocV2

class PaymentReasonPresenterFactory(
    private val transactionId: String,
    private val paymentReasonsDocs: List<PaymentReasonsDocV2>,
    private val date: String
) {
    fun createPresenter(
        baseUrl: String,
        filesRepository: FileRepository,
        filesInteractor: DownloadFilesInteractor
    ): PaymentReasonPresenter = PaymentReasonPresenter(
        baseUrl,
        filesRepository,
        filesInteractor,
        transactionId,
        paymentReasonsDocs,
        date
    )
}
