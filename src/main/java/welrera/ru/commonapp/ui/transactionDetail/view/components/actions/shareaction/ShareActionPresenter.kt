/*
 * Fetches the document link for a transaction, has the view download it, and opens the file once
 * the download reports it ready. bindTransaction stores the transaction and listens to
 * DownloadFilesInteractor's latest-file stream. requestDalnoMex loads DalnoMexInfo by transaction
 * id, and showDalnoMex records its url in dalnoMexId. The stream passes only events whose fileUrl
 * equals that url, so a finished file opens only after a load for the same url has succeeded.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction

import app.analytics.PaymentSharedEvent
import app.analytics6.CommandListener
import app.files.DownloadFilesInteractor
import app.files.FileReadyEvent
import logging.warnThrowable
import app.dalnomex.DalnoMexLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dalnoMex.impl.DalnoMexInfo
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState

@InjectViewState
class ShareActionPresenter(
    private val dalnoMexInteractor: DalnoMexLoader,
    private val filesInteractor: DownloadFilesInteractor,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<ShareActionMvpView>() {

    /**
     * Must be set through bindTransaction before requestDalnoMex, or the lateinit read throws.
     */
    lateinit var transactionInfo: ShortTransactionInfo

    /**
     * Url of the last successfully loaded document, read by the file-ready filter in
     * bindTransaction.
     */
    private var dalnoMexId: String? = null

    private var loadSubscription: Disposable? = null

    /**
     * Запрашиваем DalnoMex, затем открываем pdf в приложении.
     */
    fun requestDalnoMex(isSwift: Boolean) {
        analyticsTracker.onCommand(PaymentSharedEvent("Payment"))
        val transactionId = transactionInfo.id
        // Cancels a load that is still in flight, so repeated taps do not run two loads at once.
        loadSubscription.disposeIfNotDisposed()
        loadSubscription = dalnoMexInteractor.load(transactionId, isSwift)
            .applyObservableSchedulers()
            .doOnSubscribe {
                viewState.showLoader()
            }
            .doFinally {
                viewState.hideLoader()
            }
            .subscribe(
                { dalnoMex -> showDalnoMex(dalnoMex, isSwift) },
                { e ->
                    this.warnThrowable(e)
                    viewState.showMessage("Не удалось загрузить документ")
                }
            )
            .addDestroyableAlt()
    }

    private fun showDalnoMex(dalnoMex: DalnoMexInfo, isSwift: Boolean) {
        // Stored before the download starts, so the ready event for this url passes the filter.
        dalnoMexId = dalnoMex.url
        viewState.downloadDalnoMex(dalnoMex)
        val info = if (isSwift) {
            "SWIFT загружается"
        } else {
            "Платёж загружается"
        }
        viewState.showMessage(info)
    }

    fun bindTransaction(transaction: ShortTransactionInfo) {
        this.transactionInfo = transaction
        // Events whose url differs from the current form, or that are not FileReadyEvent, are
        // ignored.
        filesInteractor.getLatestFile()
            .filter { event -> event.fileUrl == dalnoMexId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it is FileReadyEvent) {
                    viewState.showPdf(it.file, this.transactionInfo.docNumber)
                }
            }
            .addDestroyableAlt()
    }
}
