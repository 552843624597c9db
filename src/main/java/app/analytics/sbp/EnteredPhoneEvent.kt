/*
 * Describes the SBP payment analytics event for a phone number being entered, recording whether it
 * was typed or picked from contacts and the payment kind.
 */
package app.analytics.sbp

import app.analytics6.Descriptor
import payment.PaymentKind
import java.util.HashMap

class EnteredPhoneEvent(
    private val enteredFrom: EnteredFrom,
    private val paymentSbpType: PaymentKind
) : Descriptor {

    override val name get() = "Entered Phone"
    override val prefix get() = "SBP Payment"
    override val params: HashMap<String, Any> get() = hashMapOf(
        "From" to enteredFrom.value,
        "PaymentType" to paymentSbpType.value
    )


    companion object {}

    /**
     * These strings, not the constant names, are what go into the From parameter.
     */
    enum class EnteredFrom(val value: String) {
        KEYBOARD("KeyBoard"),
        CONTACTS("Contacts")
    }
}
