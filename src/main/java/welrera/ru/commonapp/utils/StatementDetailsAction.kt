/*
 * Keeps an account id, a statement id and a statement name, and passes all three in that order to
 * the handler's onOpenSupport when invoked.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class StatementDetailsAction(
    private val handler: EventsHandler,
    private val bankAccountId: String,
    private val statementId: String,
    private val statementName: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenSupport(bankAccountId, statementId, statementName)
    }
}
