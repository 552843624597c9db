package app.analytics.sbp

import app.analytics6.Descriptor
import payment.PaymentKind
import java.util.HashMap

class ChangeAccountEvent(
    private val paymentSbpTypeFrom: PaymentKind,
    private val paymentSbpTypeTo: PaymentKind
) : Descriptor {

    override fun getName() = "Change Account"
    override fun getPrefix() = "SBP Payment"
    /**
     * Params hold the source and target kinds under From and To, using each kind's value.
     */
    override fun getParams(): HashMap<String, Any> = hashMapOf(
        "From" to paymentSbpTypeFrom.value,
        "To" to paymentSbpTypeTo.value)

    companion object
}
