/*
 * Accounts to list and the default to select; both may be null, meaning nothing to add or
 * preselect.
 */
package welrera.ru.commonapp.ui.sytavel.secondstep

import dto.AccountData
import welrera.ru.baseComponent.mvvm.ViewState

data class BankAccountsState(
    val availableBankAccounts: List<AccountData>? = null,
    val defaultBankAccount: AccountData? = null
) : ViewState
