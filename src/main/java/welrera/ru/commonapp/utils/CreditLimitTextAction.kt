/*
 * Builds a string from the optional credit line's id and passes it to onOpenAccount, so a null
 * credit line yields the text "null".
 */
package welrera.ru.commonapp.utils

import app.events.CreditLineBase
import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class CreditLimitTextAction(
    private val handler: EventsHandler,
    private val credit: CreditLineBase?,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenAccount("${credit?.id}")
    }
}
