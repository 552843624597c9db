/*
 * Describes an SBP payment analytics event for switching payment kind, reporting the old kind
 * under From and the new under To.
 */
package app.analytics.sbp

import app.analytics6.Descriptor
import payment.PaymentKind
import java.util.HashMap

class ChangeAccountEvent(
    private val paymentSbpTypeFrom: PaymentKind,
    private val paymentSbpTypeTo: PaymentKind
) : Descriptor {

    override val name get() = "Change Account"
    override val prefix get() = "SBP Payment"
    /**
     * Rebuilt on every read, so each access returns a fresh map.
     */
    override val params: HashMap<String, Any> get() = hashMapOf(
        "From" to paymentSbpTypeFrom.value,
        "To" to paymentSbpTypeTo.value)

    companion object
}
