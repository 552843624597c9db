/*
 * Hands Moxy a new CancelRiskyActionViewState on every request for CancelRiskyActionPresenter's
 * view state.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CancelRiskyActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CancelRiskyActionViewState()
    }
}
