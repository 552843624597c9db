/*
 * Calls the handler's showTransaction with the stored id, false and true, adding a third argument
 * that the confirm and reject actions leave out.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class GoToCheckoutAction(
    private val handler: EventsHandler,
    private val transactionId: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.showTransaction(transactionId, false, true)
    }
}
