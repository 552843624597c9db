/*
 * A zero-argument callback that sends the fixed key "Overdraft" to the handler's onOpenTemplate,
 * just as OverdraftAction does.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OverdraftFeeAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenTemplate("Overdraft")
    }
}
