/*
 * When called with no arguments, parses the event's eventData as JSON and passes its "CardId"
 * string to handler.onOpenChat; getString throws if the key is missing.
 */
package welrera.ru.commonapp.utils

import app.events4.Event
import welrera.ru.commonapp.ui.redesignevents.EventsHandler
import org.json.JSONObject

internal class CardIdCallback(
	val event: Event,
	val handler: EventsHandler
) : () -> Unit {

	override fun invoke() {
		event.run {
			val json = JSONObject(eventData)
			handler.onOpenChat(
				cardId = json.getString("CardId")
			)
		}
	}

}
