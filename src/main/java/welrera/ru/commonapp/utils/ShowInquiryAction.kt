/*
 * Holds an inquiry id from construction and forwards it to the handler's onOpenCard whenever the
 * callback runs.
 */
package welrera.ru.commonapp.utils

import kotlin.jvm.internal.Lambda
import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class ShowInquiryAction(
    private val handler: EventsHandler,
    private val inquiryId: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        handler.onOpenCard(inquiryId)
    }
}
