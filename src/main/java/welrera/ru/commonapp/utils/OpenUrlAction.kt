/*
 * Forwards the stored url to the handler's onOpenLoan each time, making the same call that
 * OpenLinkAction makes.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OpenUrlAction(
    private val handler: EventsHandler,
    private val url: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenLoan(url)
    }
}
