/*
 * Calls the handler's showTransaction with the stored transaction id and true as the second
 * argument, where RejectTransactionAction passes false.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class ConfirmTransactionAction(
    private val handler: EventsHandler,
    private val transactionId: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.showTransaction(transactionId, true)
    }
}
