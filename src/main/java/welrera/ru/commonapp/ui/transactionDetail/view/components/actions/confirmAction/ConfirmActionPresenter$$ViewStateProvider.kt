/*
 * Tells Moxy to use a ConfirmActionViewState as the buffer between ConfirmActionPresenter and its
 * attached views.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ConfirmActionViewState()
}
