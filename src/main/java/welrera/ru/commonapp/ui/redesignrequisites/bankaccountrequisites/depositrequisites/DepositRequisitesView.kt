/*
 * Contract through which DepositRequisitesPresenter delivers the loaded BankAccount2 to the sheet.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.depositrequisites

import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import moxy.MvpView

interface DepositRequisitesView : MvpView {

    fun showBankAccount(bankAccount: BankAccount2)
}
