/*
 * Gives Moxy a new BankAccountsViewState each time the presenter's view state is requested.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BankAccountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BankAccountsViewState()
}
