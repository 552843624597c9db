/*
 * Declares the injection entry points for the account page view and the accounts view.
 */
package welrera.ru.commonapp.ui.main.page.account

import welrera.ru.commonapp.ui.main.page.account.accountsview.AccountsView

interface AccountComponent {

    fun injectPageView(accountPageView: AccountPageView)

    fun injectAccountsView(accountPageView: AccountsView)
}
