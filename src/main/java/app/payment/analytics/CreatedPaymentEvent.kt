/*
 * Describes the analytics event sent when a payment is created, under the Payment prefix, with the
 * sum, the third-person tax flag and the display string of the payment type. The secondary
 * constructor takes a raw type string and resolves it through mapPaymentType before delegating.
 */
package app.payment.analytics

import app.analytics6.Descriptor

class CreatedPaymentEvent(
    private val sum: Double,
    private val paymentType: PaymentType,
    private val isTaxForThirdPerson: Boolean,
) : Descriptor {

    /**
     * Maps a raw type string. Obdator payments become Individual or Entity by isFlAccount, and
     * unrecognised strings are reported as Entity.
     */
    constructor(
        sum: Double,
        paymentType: String,
        isFlAccount: Boolean,
        taxForThirdPerson: Boolean = false,
    ) : this(
        sum,
        mapPaymentType(paymentType, isFlAccount),
        taxForThirdPerson,
    )

    override val prefix: String get() = "Payment"
    override val name: String get() = "Created Payment"
    /**
     * Builds a new map on every read, so a caller that changes the returned map does not affect
     * later reads.
     */
    override val params: HashMap<String, Any> get() {
        val params = HashMap<String, Any>()
        params["Sum"] = sum
        params["Taxes For Third Person"] = isTaxForThirdPerson
        params["Payment Type"] = paymentType.strValue
        return params
    }

    companion object {
        /**
         * Handles fewer raw strings than PaymentType.parse and falls back to Entity, never
         * Unknown; for example "CardPayment" gives Entity here.
         */
        private fun mapPaymentType(paymentType: String, isFlAccount: Boolean): PaymentType {
            return when (paymentType) {
                "CommunalPayment" -> PaymentType.Communal
                "PaymentTaxesOrBudget" -> PaymentType.TaxAndBudget
                "PaymentCustoms" -> PaymentType.Customs
                "PaymentToObdator" -> if (isFlAccount) PaymentType.Individual else PaymentType.Entity
                else -> PaymentType.Entity
            }
        }
    }
}
