/*
 * When invoked, calls handler.onOpenTemplate with the fixed string "CurrencyControl".
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OpenCurrencyControlAction(
	val handler: EventsHandler
) : () -> Unit {

	override fun invoke() {
		handler.onOpenTemplate("CurrencyControl")
	}

}
