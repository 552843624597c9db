/*
 * Lets a dependency graph fill the injected fields of InvoicePreviewActionView.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction

interface InvoicePreviewActionInjector {

    fun inject(view: InvoicePreviewActionView)
}
