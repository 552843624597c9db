/*
 * Result of checking the amount against the limits; each out-of-range variant carries the bound
 * that was crossed.
 */
package welrera.ru.payments.payments_by_qr.ui

sealed class PelneTroValidation {
    object Unvalidated: PelneTroValidation()
    object Valid: PelneTroValidation()
    data class MoreMaxAmount(val maxLimit: Double) : PelneTroValidation()
    data class LessMinimalLimit(val minLimit: Double) : PelneTroValidation()
}
