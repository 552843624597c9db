/*
 * Each invocation calls the handler's onOpenTemplate with "Overdraft", the same key used by
 * OverdraftAction and OverdraftFeeAction.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OverdraftLimitAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenTemplate("Overdraft")
    }
}
