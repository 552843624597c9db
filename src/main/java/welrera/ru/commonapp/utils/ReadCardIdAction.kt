/*
 * Parses the event's data as a JSON object on every call and passes its "CardId" string to
 * onOpenChat; invalid JSON or a missing key throws JSONException.
 */
package welrera.ru.commonapp.utils

import app.events4.Event as Event2
import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler
import org.json.JSONObject

internal class ReadCardIdAction(
    private val event: Event2,
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenChat(
            JSONObject(event.eventData).getString("CardId")
        )
    }
}
