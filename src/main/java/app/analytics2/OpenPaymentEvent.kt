/*
 * Describes the analytics event for opening a payment under the CurrencyTransfer prefix. It
 * records two parameters: the signed payment type and the source screen, taken from the nested
 * OpenFrom enum.
 */
package app.analytics2

import app.analytics6.Descriptor
import payment.signed.SignedPaymentParams

class OpenPaymentEvent(
    private val type: SignedPaymentParams.SignedPaymentType,
    private val openFrom: OpenFrom
) : Descriptor {

    /**
     * Each constant carries the exact string written into the "Open From" parameter.
     * OpenLetterEvent reuses this enum too.
     */
    enum class OpenFrom(val value: String) {

        CHAT("Chat"),
        TRANSACTION("Transaction"),
        WIZARD("Wizard")
    }

    override val prefix = "CurrencyTransfer"

    override val name = "Open Payment"

    /**
     * Being a getter, this builds a new map on every read, with both values taken from the
     * constructor.
     */
    override val params: HashMap<String, Any>
        get() = hashMapOf<String, Any>().apply {
            this["Type"] = type.value
            this["Open From"] = openFrom.value
        }

    companion object
}
