/*
 * A no-argument callback whose every invocation passes an empty string to the handler's
 * onOpenDeposit, holding no other state.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class ClearInputAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenDeposit("")
    }
}
