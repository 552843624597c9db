package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class ShowStatementsAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Forwards to showCashback with no arguments on every invoke.
     */
    override fun invoke() {
        handler.showCashback()
    }
}
