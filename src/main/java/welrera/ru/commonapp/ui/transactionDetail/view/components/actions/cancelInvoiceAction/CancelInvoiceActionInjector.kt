/*
 * Single-method contract for injecting dependencies into a CancelInvoiceActionView.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction

interface CancelInvoiceActionInjector {
    fun inject(view: CancelInvoiceActionView)
}
