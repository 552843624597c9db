/*
 * One-off payment-flow events: success with an id and required statement steps, or a reset.
 */
package welrera.ru.commonapp.ui.sytavel.secondstep

import app.acquiring.AcquiringStatement
import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class PlugPaymentEvent : ViewEvent {

    data class PaymentSucceeded(
        val evmeRenId: String,
        val requiredStatementsSteps: Set<AcquiringStatement>
    ) : PlugPaymentEvent()

    object Reset : PlugPaymentEvent()
}
