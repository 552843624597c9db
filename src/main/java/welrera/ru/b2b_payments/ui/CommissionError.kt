/*
 * A singleton payment state for a failed commission request, with no payload.
 */
package welrera.ru.b2b_payments.ui

data object CommissionError : B2bPaymentState() {
    override fun toString(): String = "CommissionError"
}
