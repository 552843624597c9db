/*
 * A no-argument callback whose sole effect is to call the handler's onLoadMore each time it is
 * invoked.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class ReloadAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onLoadMore()
    }
}
