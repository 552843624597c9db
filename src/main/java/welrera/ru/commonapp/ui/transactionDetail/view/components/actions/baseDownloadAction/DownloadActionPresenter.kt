/*
 * Decides whether a transaction file can be shown from cache or must be downloaded, then waits for
 * the download. openCachedFile asks FileRepository for the file at baseUrl plus the relative url.
 * It either shows the file or asks the view to download the full url. The view's download path
 * then calls awaitTransactionFile with that url, which listens to DownloadFilesInteractor until a
 * ready event for it arrives.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.baseDownloadAction

import io.reactivex.disposables.Disposable
import app.files.DownloadFilesInteractor
import app.files.FileReadyEvent
import app.di.files.FileRepository
import logging.warnThrowableMessage
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class DownloadActionPresenter(
        private val baseUrl: String,
        private val filesRepository: FileRepository,
        private val filesInteractor: DownloadFilesInteractor
) : BaseMvpPresenter<DownloadActionView>() {

    fun openCachedFile(url: String) {
        // For example, baseUrl "A/" and url "b.pdf" give "A/b.pdf", the string handed to
        // downloadFile when no cached file exists.
        val fullUrl = baseUrl + url

        filesRepository.getFile(fullUrl).applySingleSchedulers().let {
            addDestroyableAlt(it.subscribe({ file ->
                if (file.exists()) {
                    viewState.showFile(file)
                } else {
                    viewState.downloadFile(fullUrl)
                }
            }, {
                // Lookup errors are only logged, and the view receives no command.
                warnThrowableMessage(this, it, "Ошибка в IFilesRepository.getCachedFile")
            }))
        }
    }

    fun awaitTransactionFile(fileUrl: String) {
        var subscription: Disposable? = null

        // Stops listening as soon as the requested file is ready
        subscription = filesInteractor.getLatestFile()
                .filter { it.url == fileUrl }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Other events for the same url are ignored, and listening continues.
                    if (it is FileReadyEvent) {
                        disposeIfNotDisposed(subscription)
                        val file = it.file
                        viewState.showFile(file)
                    }
                }.let(::addDestroyableAlt)
    }
}
