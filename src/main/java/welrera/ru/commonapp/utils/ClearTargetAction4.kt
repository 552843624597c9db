/*
 * Each invocation calls handler.onOpenTemplate with a null argument and returns nothing.
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class ClearTargetAction4(
	val handler: EventsHandler
) : () -> Unit {

	override fun invoke() {
		handler.onOpenTemplate(null)
	}
}
