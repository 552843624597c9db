/*
 * A no-argument callback that calls the handler's onOpenTemplate with the fixed key "Payroll" on
 * every call.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class PayrollAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenTemplate("Payroll")
    }
}
