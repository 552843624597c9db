/*
 * Passes the url given at construction straight to the handler's onOpenLoan on each invocation,
 * with no checks in between.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OpenLinkAction(
    private val handler: EventsHandler,
    private val url: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenLoan(url)
    }
}
