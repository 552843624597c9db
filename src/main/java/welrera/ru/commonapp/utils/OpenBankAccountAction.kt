/*
 * Forwards the bank account id given at construction to the handler's onOpenDocument whenever this
 * zero-argument callback runs.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OpenBankAccountAction(
    private val handler: EventsHandler,
    private val bankAccountId: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenDocument(bankAccountId)
    }
}
