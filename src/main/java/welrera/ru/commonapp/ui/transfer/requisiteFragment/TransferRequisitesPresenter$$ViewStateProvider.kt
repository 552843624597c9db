/*
 * Supplies the view state for TransferRequisitesPresenter. Each call builds a new
 * RequisiteFragmentViewState.
 */
package welrera.ru.commonapp.ui.transfer.requisiteFragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TransferRequisitesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = RequisiteFragmentViewState()
}
