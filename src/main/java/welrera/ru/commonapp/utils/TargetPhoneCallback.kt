/*
 * On every invocation, parses the event's eventData as JSON and passes its "targetPhone" string to
 * handler.onOpenStatement; a missing key throws.
 */
package welrera.ru.commonapp.utils

import app.events4.Event
import welrera.ru.commonapp.ui.redesignevents.EventsHandler
import org.json.JSONObject

internal class TargetPhoneCallback(
	val event: Event,
	val handler: EventsHandler
) : () -> Unit {

	override fun invoke() {
		handler.onOpenStatement(
			targetPhone = JSONObject(event.eventData).getString("targetPhone")
		)
	}
}
