/*
 * Per-field error flags for the create-act form, where true marks a field that has an error.
 */
package welrera.ru.commonapp.ui.createAct

data class CreateActValidationViewState(
    val numberAct: Boolean = false,
    val customer: Boolean = false,
    val inn: Boolean = false,
    val kpp: Boolean = false,
    val isProductListValid: Boolean = false,
    val shouldShowErrors: Boolean = false,
) {

    val isValid: Boolean
        get() = !hasAnyError()

    /**
     * Only numberAct, customer and isProductListValid count here, so inn, kpp and shouldShowErrors
     * never change isValid.
     */
    private fun hasAnyError(): Boolean = listOf(numberAct, customer, isProductListValid).any { it }
}
