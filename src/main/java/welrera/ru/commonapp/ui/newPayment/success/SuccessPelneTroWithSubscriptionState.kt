/*
 * Holds the screen state: the params, an account list that is null until params arrive, and a
 * mutable selection that selectAccount changes in place.
 */
package welrera.ru.commonapp.ui.newPayment.success

import app.account.SelectableBankAccount
import app.account.SuccessPelneTroWithSubscriptionParams
import welrera.ru.baseComponent.mvvm.ViewState

data class SuccessPelneTroWithSubscriptionState(
        val params: SuccessPelneTroWithSubscriptionParams,
        val bankAccounts: List<SelectableBankAccount>? = null,
        var selectedAccount: SelectableBankAccount? = null
) : ViewState
