/*
 * On each call, wraps the stored event and nullable task id in a new Element and passes it to
 * onEventAction with "Default" and a fresh mutable list holding "Cards".
 */
package welrera.ru.commonapp.utils

import app.events4.Element
import app.events4.Event as Event2
import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class SendTaskEventAction(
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
