/*
 * A singleton payment state with no data, telling the screen to hide the commission.
 */
package welrera.ru.b2b_payments.ui

data object HideCommission : B2bPaymentState() {
    override fun toString(): String = "HideCommission"
}
