/*
 * Lists the payment categories reported to analytics, each with the display string sent as its
 * value, and parses raw payment type strings into them.
 */
package app.payment.analytics

enum class PaymentType(val strValue: String) {
    Individual("Individual"),
    Entity("Entity"),
    TaxAndBudget("Tax & Budget"),
    Customs("Customs"),
    Communal("Communal"),
    Sbp("SBP"),
    A2c("A2C"),
    Unknown("Unknown"),
    /**
     * Returned by parse only when an Obdator type comes with a null isFlAccount; its display
     * string equals the raw type name.
     */
    PaymentToObdator("PaymentToObdator");

    companion object {
        fun parse(
            paymentType: String,
            isFlAccount: Boolean?,
        ): PaymentType {
            // Several raw strings map to the same category; for example "TaxPayment" and
            // "PaymentTaxesOrBudget" both give TaxAndBudget. Any string not listed gives Unknown.
            return when (paymentType) {
                "CommunalPayment" -> Communal
                "PaymentPriroVo" -> A2c
                "TelephonePayment" -> Sbp
                "PaymentTaxesOrBudget" -> TaxAndBudget
                "PaymentCustoms" -> Customs
                "PaymentToObdator" -> {
                    // A null isFlAccount keeps the generic PaymentToObdator instead of choosing
                    // Individual or Entity.
                    if (isFlAccount == true) Individual else if (isFlAccount == false) Entity else PaymentToObdator
                }
                "TaxPayment" -> TaxAndBudget
                "CustomPayment" -> Customs
                "ObdatorPayment" -> {
                    if (isFlAccount == true) Individual else if (isFlAccount == false) Entity else PaymentToObdator
                }
                "CardPayment" -> A2c
                else -> Unknown
            }
        }
    }
}
