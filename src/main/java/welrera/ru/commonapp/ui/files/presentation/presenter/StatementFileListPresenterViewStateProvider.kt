/*
 * Gives Moxy a FilesOneTimeViewState as the view state that StatementFileListPresenter's viewState
 * calls go through.
 */
package welrera.ru.commonapp.ui.files.presentation.presenter

import files.view.FilesOneTimeViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StatementFileListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return FilesOneTimeViewState()
    }
}
