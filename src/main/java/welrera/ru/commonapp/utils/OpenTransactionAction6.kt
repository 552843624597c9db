/*
 * A callable that forwards its transactionId, with false as second argument, to
 * handler.showTransaction.
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OpenTransactionAction6(
	val handler: EventsHandler,
	val transactionId: String
) : () -> Unit {

	override fun invoke() {
		handler.showTransaction(transactionId, false)
	}
}
