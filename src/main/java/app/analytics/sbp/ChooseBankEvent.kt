/*
 * Describes the SBP payment analytics event sent when a bank is chosen, tagged with the current
 * payment kind.
 */
package app.analytics.sbp

import app.analytics6.Descriptor
import payment.PaymentKind
import java.util.HashMap

class ChooseBankEvent(private val paymentSbpType: PaymentKind) : Descriptor {

    override val name get() = "Choose Bank"
    override val prefix get() = "SBP Payment"
    /**
     * A new map is built on every read.
     */
    override val params: HashMap<String, Any> get() = hashMapOf("PaymentType" to paymentSbpType.value)

    companion object
}
