/*
 * Calls handler.onOpenTemplate("CurrencyControl") whenever it is invoked; it keeps only the
 * handler.
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OpenCurrencyControlAction4(
	val handler: EventsHandler
) : () -> Unit {

	override fun invoke() {
		handler.onOpenTemplate("CurrencyControl")
	}

}
