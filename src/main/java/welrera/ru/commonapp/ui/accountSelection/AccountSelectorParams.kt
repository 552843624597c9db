/*
 * Serializable so it fits in a Bundle; null accounts shows an empty list.
 */
package welrera.ru.commonapp.ui.accountSelection

import app.account.SelectableBankAccount
import java.io.Serializable

data class AccountSelectorParams(
    val accounts: List<SelectableBankAccount>?,
    val toolbarTitle: String
) : Serializable
