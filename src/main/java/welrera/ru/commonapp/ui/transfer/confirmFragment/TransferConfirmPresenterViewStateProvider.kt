/*
 * Supplies Moxy with a new TransferConfirmViewState each time a view state is requested for the
 * confirm presenter.
 */
package welrera.ru.commonapp.ui.transfer.confirmFragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TransferConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TransferConfirmViewState()
    }
}
