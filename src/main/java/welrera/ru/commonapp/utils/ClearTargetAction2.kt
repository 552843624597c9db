/*
 * When invoked, passes null to handler.onOpenTemplate; it holds no state besides the handler.
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class ClearTargetAction2(
	val handler: EventsHandler
) : () -> Unit {

	override fun invoke() {
		handler.onOpenTemplate(null)
	}

}
