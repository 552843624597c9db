/*
 * Gives Moxy a new CheckingObdatorViewState whenever it needs the view state of the
 * CheckingObdator presenter.
 */
package welrera.ru.commonapp.ui.checkingObdator

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CheckingObdatorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CheckingObdatorViewState()
    }
}
