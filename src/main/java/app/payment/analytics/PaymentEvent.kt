/*
 * Base for payment analytics events that carry only a name and no parameters.
 */
package app.payment.analytics

import app.analytics6.Descriptor

abstract class PaymentEvent(
    protected val eventName: String,
) : Descriptor {

    override val prefix: String get() = "Payment"
    override val name: String get() = eventName
    override val params: HashMap<String, *>? get() = null
}
