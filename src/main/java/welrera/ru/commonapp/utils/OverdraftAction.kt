/*
 * On each call, asks the handler's onOpenTemplate to open the fixed key "Overdraft", with no other
 * state.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class OverdraftAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenTemplate("Overdraft")
    }
}
