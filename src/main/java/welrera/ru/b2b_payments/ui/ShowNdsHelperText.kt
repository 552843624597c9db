/*
 * Event with helper text, total tax amount and whether that field is editable.
 */
package welrera.ru.b2b_payments.ui

data class ShowNdsHelperText(
    val text: String,
    val totalTaxAmount: String,
    val isTotalTaxFieldEnabled: Boolean
) : PaymentScreenEvent()
