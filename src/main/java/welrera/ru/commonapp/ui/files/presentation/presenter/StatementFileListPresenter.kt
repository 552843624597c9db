/*
 * Presenter for the statement file list. It loads files straight from the interactor's getFiles
 * and adds deletion, whose outcome goes to the one-time view methods rather than to the list
 * state.
 */
package welrera.ru.commonapp.ui.files.presentation.presenter

import app.files.FilesInteractor
import files.view.FilesOneTimeView
import io.reactivex.Single
import java.io.File
import welrera.ru.utils.applyCompletableSchedulers
import moxy.InjectViewState

@InjectViewState
class StatementFileListPresenter(filesInteractor: FilesInteractor) :
        AbsFileListPresenter<FilesOneTimeView>(filesInteractor) {

    private fun onDeleteFileFailed(e: Throwable) {
        viewState.showErrorOnce(e)
    }

    private fun showDeleteSuccess() {
        viewState.showMessageOnce()
    }

    /**
     * Nothing here reloads the list after a delete. Any refresh comes only through the base
     * presenter's change subscription.
     */
    fun deleteFile2(file: File) {
        filesInteractor
                .deleteFile(file)
                .applyCompletableSchedulers()
                .subscribe({
                    showDeleteSuccess()
                }, ::onDeleteFileFailed).addDestroyableAlt()
    }

    override fun loadFiles(): Single<List<File>> {
        return filesInteractor.getFiles()
    }


}
