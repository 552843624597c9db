/*
 * Single callback that hands an invoice B2B final status fragment to its implementer.
 */
package app.commonapp.injection

import welrera.ru.commonapp.ui.sbp.invoiceB2b.InvoiceB2bFinalStatusFragment

interface InvoiceB2bFinalStatusVisitor {

    fun visitInvoiceB2bFinalStatus(fragment: InvoiceB2bFinalStatusFragment)

}
