/*
 * A callable wrapper whose only effect is handler.onOpenTemplate(null) on every invocation.
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class ClearTargetAction3(
	val handler: EventsHandler
) : () -> Unit {

	override fun invoke() {
		handler.onOpenTemplate(null)
	}
}
