/*
 * View commands for the clarification screen; under OneExecutionStateStrategy each command runs
 * once and is not replayed when a view reattaches.
 */
package welrera.ru.commonapp.ui.transactionClarifyAction

import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ClarifyActionView2 : MvpView {

    fun showBankAccount(bankAccount: BankAccount)

    /**
     * Takes an android.view.View visibility constant such as VISIBLE or GONE.
     */
    fun setEmailVisibility(visibility: Int)

    fun showSuccess()

    fun showValidation(validation: ClarifyActionValidation)

    fun showError(message: String?)

    fun showProgress()

    fun hideProgress()

}
