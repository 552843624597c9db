/*
 * A zero-arity callback that, on each call, passes a fixed Russian-language request text to the
 * handler's onOpenDeposit.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class AccountantRequestAction(
    private val handler: EventsHandler,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenDeposit("Прошу вас подключить мне бухгалтера ...")
    }
}
