/*
 * Gives ConfirmClarifyActionPresenter a ConfirmActionViewState as its view state. This works
 * because that presenter's view type is ConfirmActionMvpView, the same contract that the confirm
 * action uses.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction.ConfirmActionViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmClarifyActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ConfirmActionViewState()
}
