/*
 * Forwards the stored bank account id to the handler's onOpenPayment on each call, the same
 * handler method that OpenAccountAction uses.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OpenAccountDetailsAction(
    private val handler: EventsHandler,
    private val bankAccountId: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenPayment(bankAccountId)
    }
}
