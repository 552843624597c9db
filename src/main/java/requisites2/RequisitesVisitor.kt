/*
 * Declares one callback for each of four presenter and view types. An implementer must provide all
 * four, and the type of the visited object decides which one is called.
 */
package requisites2

import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisitesPresenter
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.depositrequisites.DepositRequisitesPresenter
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountPresenter
import welrera.ru.commonapp.ui.redesignrequisites.view.BankAccountActionsView

interface RequisitesVisitor {
    fun visitBankRequisites(presenter: BankRequisitesPresenter)
    fun visitBankAccount(presenter: BankAccountPresenter)
    fun visitBankAccountActions(view: BankAccountActionsView)
    fun visitDepositRequisites(presenter: DepositRequisitesPresenter)
}
