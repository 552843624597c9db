/*
 * Contract for attaching wiring to a DetailInvoiceB2bTransactionView instance.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

interface InvoiceB2bTransactionListener{
    fun attachTo(view: DetailInvoiceB2bTransactionView)
}
