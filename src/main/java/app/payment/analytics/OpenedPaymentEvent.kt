/*
 * Describes the analytics event sent when a payment is opened, recording where it was opened from
 * and the payment type resolved by PaymentType.parse.
 */
package app.payment.analytics

import app.analytics6.Descriptor

class OpenedPaymentEvent(
    private val from: PaymentOpenSource,
    private val paymentType: String?,
    private val isFlAccount: Boolean?,
) : Descriptor {
    override val prefix: String get() = "Payment"
    override val name: String get() = "Opened Payment"

    override val params: HashMap<String, Any> get() {
        val params = HashMap<String, Any>()
        params["Open From"] = from.value
        // A null paymentType becomes "Unknown", which parse does not list, so the result is
        // Unknown. An Obdator type with a null isFlAccount reports "PaymentToObdator".
        params["Payment Type"] = PaymentType.parse(
            paymentType = paymentType ?: PaymentType.Unknown.strValue,
            isFlAccount = isFlAccount,
        ).strValue
        return params
    }

    enum class PaymentOpenSource(val value: String) {
        PLUS("Plus"),
        ACCOUNT("Account"),
        CONTACT("Contact"),
        FAVORITES_PLUS("Favorites+"),
        RECENT_PLUS("Recent+"),
        REPEAT("Repeat"),
        FAVORITES("Favorites"),
        DRAFTS("Drafts")
    }
}
