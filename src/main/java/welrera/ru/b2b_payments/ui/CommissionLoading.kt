/*
 * A commission-pending state that keeps whether a validation error is already flagged.
 */
package welrera.ru.b2b_payments.ui

data class CommissionLoading(
    val isCommissionValidationError: Boolean = false,
) : B2bPaymentState()
