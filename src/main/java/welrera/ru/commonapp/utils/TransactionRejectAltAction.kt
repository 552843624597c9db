/*
 * Passes the stored transaction id and false to showTransaction, making the same call as
 * RejectTransactionAction on each invocation.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class TransactionRejectAltAction(
    private val handler: EventsHandler,
    private val transactionId: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.showTransaction(transactionId, false)
    }
}
