/*
 * Makes the same onEventAction call as SendTaskEventAction: a new Element built from the event and
 * nullable task id, then "Default", then a newly built list containing "Cards".
 */
package welrera.ru.commonapp.utils

import app.events4.Element
import app.events4.Event as Event2
import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class SendTaskEventAltAction(
    private val handler: EventsHandler,
    private val event: Event2,
    private val taskId: String?,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onEventAction(
            Element(event, taskId),
            "Default",
            mutableListOf("Cards"),
        )
    }
}
