/*
 * A no-argument function object forwarding the fixed key "CurrencyControl" to
 * handler.onOpenTemplate.
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OpenCurrencyControlAction3(
	val handler: EventsHandler
) : () -> Unit {

	override fun invoke() {
		handler.onOpenTemplate("CurrencyControl")
	}

}
