/*
 * Gives Moxy the view state for DepositRequisitesPresenter: each call builds a new
 * DepositRequisitesViewState.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.depositrequisites

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DepositRequisitesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = DepositRequisitesViewState()
}
