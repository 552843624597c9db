/*
 * Analytics descriptor for a signed payment event under the CurrencyTransfer prefix, carrying the
 * payment type.
 */
package payment.signed

import app.analytics6.Descriptor

class SignedPaymentParams(
        private val type: SignedPaymentType
) : Descriptor {
    companion object {
    }

    enum class SignedPaymentType(val value: String) {
        ORDER("Order"),
        OUTWARD("Outward")
    }

    override val prefix: String
        get() = "CurrencyTransfer"
    override val name: String
        get() = "Signed Payment"
    /**
     * Builds a new map on every read with one Type entry set to the enum's string, for example
     * Order for ORDER.
     */
    override val params: HashMap<String, Any>
        get() = hashMapOf<String, Any>().apply {
            set("Type", type.value)
        }
}
