/*
 * One flag per field problem. All-false means no errors, and isValid decides which combinations
 * still allow sending.
 */
package welrera.ru.commonapp.ui.sendEmailActivity

data class SendEmailValidation(
    val emptyPhoneNumber: Boolean = false,
    val incorrectPhoneNumber: Boolean = false,
    val emptyEmail: Boolean = false,
    val incorrectEmail: Boolean = false,
    val emptyMessage: Boolean = false
) {

    /**
     * If the email is empty, only the phone is checked and the message is ignored. If the phone is
     * empty, the email must be correct and the message present. If both are given, all three are
     * checked. For example, emptyEmail with a valid phone passes even when emptyMessage is true.
     */
    fun isValid(): Boolean {
        return if (this.emptyEmail) {
            !emptyPhoneNumber && !incorrectPhoneNumber
        } else if (this.emptyPhoneNumber) {
            !incorrectEmail && !emptyMessage
        } else {
            !incorrectEmail && !incorrectPhoneNumber && !emptyMessage
        }
    }
}
