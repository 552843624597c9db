/*
 * Gives Moxy a new HistoryViewState for HistoryFragmentPresenter on each getViewState call.
 */
package welrera.ru.commonapp.ui.history

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HistoryFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = HistoryViewState()
}
