/*
 * Backs a screen that lists a transaction's payment-reason documents and can open one document or
 * share a selected batch. Each document's URL is built from baseUrl, the transaction id and the
 * document id. When the repository already has an existing file for that URL, it is shown or
 * shared; otherwise the view is asked to start a download. observeFileDownload then listens to the
 * interactor's events for that URL and finishes either the single open or the batch. Batch
 * progress lives in listForShare, which downloadDocsForShare must set before any batch event is
 * handled.
 */
package welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs

import app.di.files.FileRepository
import app.files.DownloadFilesInteractor
import app.files.FileReadyEvent
import logging.warnThrowableMessage
import app.payment.PaymentReasonsDocV2
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import java.io.File

@InjectViewState
class PaymentReasonPresenter(
    private val baseUrl: String,
    private val filesRepository: FileRepository,
    private val filesInteractor: DownloadFilesInteractor,
    private val transactionId: String,
    private val paymentReasonsDocs: List<PaymentReasonsDocV2>,
    private val date: String
) : BaseMvpPresenter<PaymentReasonView>() {

    /**
     * Replaced wholly on each downloadDocsForShare call; being lateinit, reading it before the
     * first call throws.
     */
    private lateinit var listForShare: List<DownloadMultipleModel>

    /**
     * Nothing is inserted before "api", so baseUrl "host/", transaction "7" and file "3" yield
     * "host/api/transactions/7/files/3".
     */
    private fun buildFileUrl(fileId: String) = baseUrl + "api/transactions/$transactionId/files/$fileId"

    fun downloadDocsForShare(docsForShare: List<PaymentReasonsDocV2>) {
        viewState.showLoading()

        // Null ids and names become empty strings, and downloadedFile starts null so each entry
        // counts as pending.
        listForShare = docsForShare.map {
            DownloadMultipleModel(
                id = it.id.orEmpty(),
                url = buildFileUrl(it.id.orEmpty()),
                name = it.name.orEmpty(),
                downloadedFile = null
            )
        }

        // Each document is looked up separately, so results may arrive in any order, and each
        // result rechecks the whole batch.
        listForShare.forEach { downloadModel ->
            val disposable = filesRepository.getFile(downloadModel.url)
                .applyObservableSchedulers()
                .subscribe(
                    { it ->
                        if (it.exists()) {
                            downloadModel.downloadedFile = it
                        } else {
                            // This entry stays null until observeFileDownload, called with
                            // fromMultiple true, gets a FileReadyEvent for its URL.
                            viewState.startService(
                                downloadModel.url,
                                from_multiple = true,
                                name = downloadModel.name
                            )
                        }
                        // Runs in both branches, so whichever file completes the batch triggers
                        // the share.
                        onFileCachedForShare()
                    },
                    {
                        warnThrowableMessage(it, "Ошибка в IFilesRepository.getCachedFile")
                        // A failed lookup only hides the loader; the batch is then never shared
                        // from this subscription.
                        viewState.hideLoading()
                    }
                )
            addDestroyableAlt(disposable)
        }
    }

    private fun onFileCachedForShare() {
        // Sharing waits until every entry has a file; once that holds, mapNotNull drops nothing
        // and only narrows the type.
        if (listForShare.all { it.downloadedFile != null }) {
            viewState.hideLoading()
            viewState.shareFiles(listForShare.mapNotNull { it.downloadedFile })
        }
    }

    fun openPaymentReasonDoc(paymentReasonsDoc: PaymentReasonsDocV2) {
        val fileUrl = buildFileUrl(paymentReasonsDoc.id.orEmpty())
        val name = paymentReasonsDoc.name.orEmpty()

        // Same lookup as the batch path but for one document; a missing file starts a non-batch
        // download, which observeFileDownload with fromMultiple false later shows.
        val disposable = filesRepository.getFile(fileUrl)
            .applyObservableSchedulers()
            .subscribe(
                { it ->
                    if (it.exists()) {
                        viewState.showFile(it)
                    } else {
                        viewState.startService(fileUrl, from_multiple = false, name = name)
                    }
                },
                { warnThrowableMessage(it, "Ошибка в IFilesRepository.getCachedFile") }
            )
        addDestroyableAlt(disposable)
    }

    fun observeFileDownload(fileUrl: String, fromMultiple: Boolean) {
        // Only events whose url equals fileUrl pass, and only FileReadyEvent is acted on in the
        // when below.
        val disposable = filesInteractor.getLatestFile()
            .filter { it.url == fileUrl }
            .applyObservableSchedulers()
            .subscribe {
                when (it) {
                    is FileReadyEvent -> {
                        if (fromMultiple) {
                            // The URL must belong to the current batch; events for other
                            // URLs are ignored.
                            val model = listForShare.firstOrNull { it.url == fileUrl } ?: return@subscribe
                            model.downloadedFile = it.file
                            onFileCachedForShare()
                        } else {
                            viewState.showFile(it.file)
                        }
                    }
                }
            }
        addDestroyableAlt(disposable)
    }

    override fun onFirstViewAttach() {
        // The constructor's document list and date are sent once, when the first view attaches.
        viewState.fillList(paymentReasonsDocs, date)
    }

    /**
     * Per-document record for a share batch; downloadedFile is its only mutable field and marks
     * the entry as done.
     */
    private data class DownloadMultipleModel(
        val id: String,
        val url: String,
        val name: String,
        var downloadedFile: File?
    )
}
