/*
 * Each invocation calls handler.showTransaction with the stored transactionId and the constant
 * false.
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OpenTransactionAction10(
	val handler: EventsHandler,
	val transactionId: String
) : () -> Unit {

	override fun invoke() {
		handler.showTransaction(transactionId, false)
	}
}
