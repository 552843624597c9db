/*
 * Gives Moxy a new CancelActionViewState for CancelActionPresenter on each request.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CancelActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? = CancelActionViewState()
}
