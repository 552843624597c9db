/*
 * Nullable inputs for checking a payment: amount, purpose, UIN and third-person details.
 */
package welrera.ru.payments.c2g_payments.ui.charges

data class CheckData(
    val amount: Double?,
    val paymentPurpose: String?,
    val uin: String?,
    val thirdPersonInn: String?,
    val thirdPersonKpp: String?,
    val thirdPersonPam: String?
)
