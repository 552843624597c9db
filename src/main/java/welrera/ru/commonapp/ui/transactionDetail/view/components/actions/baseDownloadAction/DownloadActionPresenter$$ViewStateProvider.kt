/*
 * Gives Moxy a new DownloadActionViewState for DownloadActionPresenter each time a view state is
 * requested.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.baseDownloadAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DownloadActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? = DownloadActionViewState()
}
