/*
 * The commission is nullable, so this state can appear without a figure.
 */
package welrera.ru.b2b_payments.ui

data class ShowCommission(
    val commission: Double? = null,
    val isCommissionValidationError: Boolean = false,
) : B2bPaymentState()
