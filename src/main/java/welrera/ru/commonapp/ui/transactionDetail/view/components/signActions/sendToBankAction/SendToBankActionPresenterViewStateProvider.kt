/*
 * Gives Moxy a new `SendToBankActionViewState` whenever this presenter's view state is requested.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.sendToBankAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SendToBankActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SendToBankActionViewState()
    }
}
