/*
 * Wraps the given FilesInteractor in a new StatementFileListPresenter on each call.
 */
package app.statement.files

import app.files.FilesInteractor
import welrera.ru.commonapp.ui.files.presentation.presenter.StatementFileListPresenter

class StatementFileListPresenterFactory {
    fun createPresenter(filesInteractor: FilesInteractor): StatementFileListPresenter =
        StatementFileListPresenter(filesInteractor)
}
