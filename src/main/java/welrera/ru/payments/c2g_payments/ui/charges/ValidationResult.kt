/*
 * Validation outcome with no detail, with Valid and Invalid as singleton objects.
 */
package welrera.ru.payments.c2g_payments.ui.charges

sealed class ValidationResult {
    data object Valid : ValidationResult()
    data object Invalid : ValidationResult()
}
