/*
 * Phone-number validation flags; isValid holds only when both flags are false.
 */
package welrera.ru.commonapp.ui.updateNotify.getCallActivity

data class GetCallValidation(
    val emptyPhoneNumber: Boolean = false,
    val incorrectPhoneNumber: Boolean = false
) {
    val isValid: Boolean get() = !emptyPhoneNumber && !incorrectPhoneNumber
}
