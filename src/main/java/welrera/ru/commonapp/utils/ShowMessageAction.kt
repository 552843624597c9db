/*
 * Stores a message string and passes it to handler.onOpenDeposit each time it is invoked.
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class ShowMessageAction(
	val handler: EventsHandler,
	val message: String
) : () -> Unit {

	override fun invoke() {
		handler.onOpenDeposit(message)
	}

}
