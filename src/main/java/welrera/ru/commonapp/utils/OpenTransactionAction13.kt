/*
 * When invoked, passes the stored transactionId and a fixed false to handler.showTransaction.
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OpenTransactionAction13(
	val handler: EventsHandler,
	val transactionId: String
) : () -> Unit {

	override fun invoke() {
		handler.showTransaction(transactionId, false)
	}

}
