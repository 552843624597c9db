/*
 * Invokes the handler's onOpenDeposit with an empty string each time, the same call
 * ClearInputAction makes.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class ClearInputTwoAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenDeposit("")
    }
}
