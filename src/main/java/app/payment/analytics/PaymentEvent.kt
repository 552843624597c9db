package app.payment.analytics

import app.analytics6.Descriptor

abstract class PaymentEvent(
    protected val eventName: String,
) : Descriptor {

    override fun getPrefix(): String = "Payment"
    override fun getName(): String = eventName
    /**
     * Subclasses send only a prefix and name unless they override this.
     */
    override fun getParams(): HashMap<String, Any>? = null
}
