/*
 * Lets a caller handle each sign action view type with its own method, including the send-to-bank
 * view from a sibling package.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

interface SignActionVisitor {
    fun visitSign(view: SignActionView)
    fun visitPayroll(view: SignPayrollActionView)
    fun visitCurrencyDraft(view: SignCurrencyDraftActionView)
    fun visitCurrency(view: SignCurrencyActionView)
    fun visitSendToBank(view: welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.sendToBankAction.SendToBankActionView)
}
