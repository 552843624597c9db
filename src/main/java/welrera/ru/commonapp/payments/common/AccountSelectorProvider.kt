/*
 * Lets the payments module open the app's account list screen, and identifies that screen by the
 * fragment's simple class name.
 */
package welrera.ru.commonapp.payments.common

import androidx.fragment.app.Fragment
import paymentsapi.AccountChooserFactory
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorFragment
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorParams
import app.account.SelectableBankAccount

class AccountSelectorProvider : AccountChooserFactory {

    override val title: String get() {
        return AccountSelectorFragment::class.java.name.substringAfterLast(".")
    }

    override fun createAccountsFragment(
        accounts: List<SelectableBankAccount>,
        toolbarTitle: String
    ): Fragment {
        // The accounts and the toolbar title travel inside AccountSelectorParams, which is handed
        // to the fragment's factory.
        return AccountSelectorFragment.newInstance(AccountSelectorParams(accounts, toolbarTitle))
    }
}
