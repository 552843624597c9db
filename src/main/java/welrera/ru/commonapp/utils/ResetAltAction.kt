/*
 * Passes null to the handler's onOpenTemplate each time it runs, making exactly the call that
 * ResetAction makes.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class ResetAltAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenTemplate(null)
    }
}
