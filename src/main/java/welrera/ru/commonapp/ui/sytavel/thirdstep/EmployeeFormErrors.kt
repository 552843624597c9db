package welrera.ru.commonapp.ui.sytavel.thirdstep

class EmployeeFormErrors(
    val emptyName: Boolean = false,
    val emptyPhoneNumber: Boolean = false,
    val incorrectPhoneNumber: Boolean = false,
    val emptyEmail: Boolean = false,
    val incorrectEmail: Boolean = false
) {
    /**
     * Valid only when every flag is false; the default instance is valid.
     */
    val isValid get() = !emptyName && !emptyPhoneNumber && !incorrectPhoneNumber && !emptyEmail && !incorrectEmail
}
