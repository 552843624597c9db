/*
 * A zero-argument callback that calls the handler's onOpenTemplate with the fixed key
 * "CurrencyControl" on every call.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class CurrencyControlAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenTemplate("CurrencyControl")
    }
}
