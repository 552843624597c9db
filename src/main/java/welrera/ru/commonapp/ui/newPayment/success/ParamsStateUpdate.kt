/*
 * Builds a reducer that turns any state into one holding the given params, the account list taken
 * from those params, and the given selection.
 */
package welrera.ru.commonapp.ui.newPayment.success

import app.account.SelectableBankAccount
import app.account.SuccessPelneTroWithSubscriptionParams

internal class ParamsStateUpdate(
        private val params: SuccessPelneTroWithSubscriptionParams,
        private val selectedAccount: SelectableBankAccount?
) : (SuccessPelneTroWithSubscriptionState) -> SuccessPelneTroWithSubscriptionState {

    override fun invoke(state: SuccessPelneTroWithSubscriptionState): SuccessPelneTroWithSubscriptionState {
        // The copy replaces all three fields of the state, so the result does not depend on the
        // incoming state's values.
        return state.copy(
                params = params,
                bankAccounts = params.bankAccounts,
                selectedAccount = selectedAccount
        )
    }
}
