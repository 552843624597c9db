/*
 * Calls the handler's onOpenTemplate with the fixed key "Overdraft" every time this no-argument
 * callback is invoked.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OverdraftLoanAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenTemplate("Overdraft")
    }
}
