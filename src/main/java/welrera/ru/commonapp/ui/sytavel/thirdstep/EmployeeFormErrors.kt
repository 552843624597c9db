/*
 * Per-field error flags for name, phone and email, all false by default; isValid holds only when
 * no flag is set.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

class EmployeeFormErrors(
    val isEmptyName: Boolean = false,
    val isEmptyPhoneNumber: Boolean = false,
    val isIncorrectPhoneNumber: Boolean = false,
    val isEmptyEmail: Boolean = false,
    val isIncorrectEmail: Boolean = false
) {
    val isValid get() = !isEmptyName && !isEmptyPhoneNumber && !isIncorrectPhoneNumber && !isEmptyEmail && !isIncorrectEmail
}
