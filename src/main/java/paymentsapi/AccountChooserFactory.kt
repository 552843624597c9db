/*
 * Declares a factory turning SelectableBankAccount items and a toolbar title into a Fragment, plus
 * a title.
 */
package paymentsapi

import androidx.fragment.app.Fragment
import app.account.SelectableBankAccount

interface AccountChooserFactory {
    val title: String
    fun createAccountsFragment(
        accounts: List<SelectableBankAccount>,
        toolbarTitle: String
    ): Fragment
}
