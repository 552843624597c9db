/*
 * On every call, hands an empty string to the handler's onOpenDeposit, matching the
 * ClearInputAction and ClearInputTwoAction calls.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class ClearMessageAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenDeposit("")
    }
}
