/*
 * Drives the invoice preview action. printInvoice builds the invoice PDF URL, stores it and asks
 * the view to download it. The subscription from observeFiles waits for a ready file with that URL
 * and asks the view to show it. observeFiles must run before printInvoice, because both read the
 * lateinit transaction.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction

import app.files.DownloadFilesInteractor
import app.files.FileReadyEvent
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import io.reactivex.android.schedulers.AndroidSchedulers

class InvoicePreviewActionPresenter(
        private val baseUrl: String,
        private val filesInteractor: DownloadFilesInteractor)
    : BaseMvpPresenter<InvoicePreviewActionMvpView>() {

    private var pdfUrl: String? = null
    private lateinit var transactionInfo: ShortTransactionInfo

    fun observeFiles(transaction: ShortTransactionInfo) {
        transactionInfo = transaction
        // Only events whose URL matches the one set by the latest printInvoice pass the filter.
        // Events of other types are then ignored.
        filesInteractor
                .getLatestFile()
                .filter { it.url == pdfUrl }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it is FileReadyEvent) {
                        viewState.showPdf(it.file, accountLabel())
                    }
                }
                .addDestroyableAlt()
    }

    fun printInvoice() {
        val invoiceId = transactionInfo.invoice?.invoiceId.orEmpty()
        val url = "$baseUrl/api/moneycollection/invoice/$invoiceId/print/pdf"
        pdfUrl = url
        viewState.startService(url, accountLabel())
    }

    /**
     * Invoice number 42 gives "Счёт №42". A null or empty number gives just "Счёт".
     */
    private fun accountLabel(): String {
        val invoiceNumber = transactionInfo.invoice?.number.orEmpty()
        return if (invoiceNumber.isNotEmpty()) "Счёт №$invoiceNumber" else "Счёт"
    }
}
