/*
 * Stores an invoice id and passes it to handler.onOpenReport each time it is invoked.
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OpenInvoiceAction(
	val handler: EventsHandler,
	val invoiceId: String
) : () -> Unit {

	override fun invoke() {
		handler.onOpenReport(invoiceId)
	}

}
