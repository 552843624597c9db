/*
 * Holds a transaction id and on every invocation calls handler.showTransaction(transactionId,
 * false).
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OpenTransactionAction3(
	val handler: EventsHandler,
	val transactionId: String
) : () -> Unit {

	override fun invoke() {
		handler.showTransaction(transactionId, false)
	}

}
