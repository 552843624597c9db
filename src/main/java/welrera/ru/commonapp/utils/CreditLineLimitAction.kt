/*
 * Passes the stored non-null credit line's id to the handler's onOpenAccount on each call, reading
 * the id only when invoked.
 */
package welrera.ru.commonapp.utils

import app.events.CreditLineBase
import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class CreditLineLimitAction(
    private val handler: EventsHandler,
    private val creditLine: CreditLineBase,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenAccount(creditLine.id)
    }
}
