/*
 * A no-argument function object that calls handler.onOpenTemplate with null each time it runs.
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class ClearTargetAction(
	val handler: EventsHandler
) : () -> Unit {

	override fun invoke() {
		handler.onOpenTemplate(null)
	}

}
