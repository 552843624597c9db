/*
 * Gives Moxy a fresh RepeatActionViewState to hold commands for RepeatActionMvpView.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RepeatActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RepeatActionViewState()
    }
}
