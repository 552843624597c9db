/*
 * Each invocation passes the constant "CurrencyControl" to handler.onOpenTemplate and nothing
 * else.
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OpenCurrencyControlAction2(
	val handler: EventsHandler
) : () -> Unit {

	override fun invoke() {
		handler.onOpenTemplate("CurrencyControl")
	}

}
