/*
 * Loads a transaction's short data by URI and a QR image by id. Each result, or any error, is
 * pushed to the view state, and every subscription is passed to addDestroyableAlt.
 */
package welrera.ru.commonapp.ui.sbp.invoiceB2b

import app.qr.QrCodeApi
import app.qr.TransactionRepository
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.spb.SpbTransactionViewDto
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers

class InvoiceB2bFinalStatusPresenter(
        private val invoiceService: QrCodeApi,
        private val transactionService: TransactionRepository
) : BaseMvpPresenter<InvoiceB2bFinalStatusView>() {

    fun loadTransactionDetails(transactionUri: String) {
        // The loading indicator is turned on at subscribe, and doFinally turns it off after
        // success, after an error or on disposal.
        addDestroyableAlt(transactionService.loadShortTransactionDataByUri(transactionUri)
                .applySingleSchedulers()
                .doOnSubscribe { viewState.setLoading(true) }
                .doFinally { viewState.setLoading(false) }
                .subscribe({
                    viewState.showView(SpbTransactionViewDto(it))
                }, {
                    viewState.showError(it)
                }))
    }


    /**
     * This request does not toggle the loading indicator.
     */
    fun loadQrImage(qrcId: String) {
        addDestroyableAlt(invoiceService.getQrImage(qrcId)
                .applyObservableSchedulers()
                .subscribe({
                    // A null Base64 payload is passed on as an empty string.
                    viewState.shareQrCode(it.getImageBase64().orEmpty())
                }, {
                    viewState.showError(it)
                }))
    }

}
