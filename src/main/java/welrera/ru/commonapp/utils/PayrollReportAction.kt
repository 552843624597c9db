/*
 * Sends the fixed key "Payroll" to the handler's onOpenTemplate on each call, making the same call
 * as PayrollAction.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class PayrollReportAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenTemplate("Payroll")
    }
}
