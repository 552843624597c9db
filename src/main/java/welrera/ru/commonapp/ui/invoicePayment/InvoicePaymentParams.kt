/*
 * Serializable fragment arguments: transaction id (default null) and income flag (default true).
 */
package welrera.ru.commonapp.ui.invoicePayment

import java.io.Serializable

class InvoicePaymentParams(
    val transactionId: String? = null,
    val isIncome: Boolean = true
) : Serializable
