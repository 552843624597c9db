/*
 * Hands out the statement file list presenter and injects its fragment.
 */
package app.statement.files

import welrera.ru.commonapp.ui.files.presentation.presenter.StatementFileListPresenter
import welrera.ru.commonapp.ui.files.ui.fragment.StatementFileListFragment

interface StatementFileListComponent {
    fun presenter(): StatementFileListPresenter
    fun inject(fragment: StatementFileListFragment)
}
