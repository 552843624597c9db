/*
 * Supplies BankAccountsPresenter with its view state: each call makes a new AccountsViewState.
 */
package welrera.ru.commonapp.ui.main.page.account.accountsview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BankAccountsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AccountsViewState()
}
