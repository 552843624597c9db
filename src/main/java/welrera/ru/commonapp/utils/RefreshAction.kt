/*
 * A zero-argument callback that only calls the handler's onBackPressed and keeps no state beyond
 * the handler.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class RefreshAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onBackPressed()
    }
}
