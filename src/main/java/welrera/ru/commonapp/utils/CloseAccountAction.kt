/*
 * Holds one bank account id fixed at construction and hands it to the handler's onOpenNotice
 * whenever the callback is invoked.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class CloseAccountAction(
    private val handler: EventsHandler,
    private val bankAccountId: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenNotice(bankAccountId)
    }
}
