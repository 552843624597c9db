/*
 * Drives a file list screen through the view state. On the first view attach it subscribes to the
 * interactor's file list changes and starts one load. Every change event starts a fresh load.
 * Subclasses supply the source through loadFiles, and each load reports to the view as
 * showProgress followed by showFiles or showError.
 */
package welrera.ru.commonapp.ui.files.presentation.presenter

import app.files.FileListChangeEvent
import app.files.FilesInteractor
import files.view.FilesView
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.File
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed

abstract class AbsFileListPresenter<T : FilesView>(
        val filesInteractor: FilesInteractor
) : BaseMvpPresenter<T>() {

    private var loadSubscription: Disposable? = null
    private var changesSubscription: Disposable? = null

    private fun subscribeToFileListChanges() {
        changesSubscription = filesInteractor.subscribeToFiles(::onFileListChange).addDestroyableAlt()
    }

    /**
     * The event's contents are ignored, so any change reloads the whole list.
     */
    private fun onFileListChange(event: FileListChangeEvent) {
        loadFileList()
    }

    protected abstract fun loadFiles(): Single<List<File>>
    private fun loadFileList() {
        // Cancels the previous load before starting another, so a slow earlier result cannot
        // arrive after a newer one and overwrite it.
        loadSubscription.disposeIfNotDisposed()
        viewState.showProgress()
        loadSubscription = loadFiles()
                .applySingleSchedulers()
                .subscribe(::onLoadFileListSuccess, ::onLoadFileListFailed)
    }

    private fun onLoadFileListSuccess(list: List<File>) {
        viewState.showFiles(list)
    }

    private fun onLoadFileListFailed(e: Throwable) {
        viewState.showError(e)
    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToFileListChanges()
        loadFileList()
    }
}
