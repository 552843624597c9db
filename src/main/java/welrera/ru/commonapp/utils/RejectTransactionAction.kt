/*
 * Calls the handler's showTransaction with the stored transaction id and false, the argument that
 * ConfirmTransactionAction sets to true.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class RejectTransactionAction(
    private val handler: EventsHandler,
    private val transactionId: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.showTransaction(transactionId, false)
    }
}
