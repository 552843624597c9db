/*
 * Callbacks the presenter drives: one layout per account kind, plus sharing. selected defaults to
 * null, which gives a single page.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites

import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import moxy.MvpView

interface BankRequisitesView : MvpView {
    fun initDefaultView(bankAccountInfo: BankAccount2)
    fun shareRequisites(bankAccountInfo: BankAccount2)
    fun initForeignView(bankAccount: BankAccount2, selected: BankAccount2? = null)
}
