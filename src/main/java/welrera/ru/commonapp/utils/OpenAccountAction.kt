/*
 * Keeps a bank account id from construction and forwards it unchanged to the handler's
 * onOpenPayment each time it is invoked.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OpenAccountAction(
    private val handler: EventsHandler,
    private val bankAccountId: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenPayment(bankAccountId)
    }
}
