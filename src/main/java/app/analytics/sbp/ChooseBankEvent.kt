package app.analytics.sbp

import app.analytics6.Descriptor
import payment.PaymentKind
import java.util.HashMap

class ChooseBankEvent(private val paymentSbpType: PaymentKind) : Descriptor {

    override fun getName() = "Choose Bank"
    override fun getPrefix() = "SBP Payment"
    /**
     * Single PaymentType param holds the kind's value; the prefix matches other SBP events.
     */
    override fun getParams(): HashMap<String, Any> = hashMapOf("PaymentType" to paymentSbpType.value)

    companion object
}
