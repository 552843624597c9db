/*
 * Gives Moxy the view state for CancelRegularActionPresenter, building a new
 * CancelRegularActionViewState on every getViewState call.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CancelRegularActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CancelRegularActionViewState()
    }
}
