/*
 * Serializable carrier of the invoice id and email for the success screen; both may be null.
 */
package welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice

import java.io.Serializable

class SuccessOfIssuedInvoiceParams(
    val invoiceId: String? = null,
    val email: String? = null,
) : Serializable
