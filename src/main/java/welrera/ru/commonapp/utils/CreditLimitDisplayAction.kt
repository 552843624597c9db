/*
 * Reads the id from the stored credit line at call time, not at construction, and passes it to the
 * handler's onOpenAccount.
 */
package welrera.ru.commonapp.utils

import app.events.CreditLineBase
import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class CreditLimitDisplayAction(
    private val handler: EventsHandler,
    private val creditLine: CreditLineBase,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenAccount(creditLine.id)
    }
}
