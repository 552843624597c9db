package welrera.ru.commonapp.ui.refillFenbeRioAction

data class RefillFenbeRioValidation(
    val emptyPhoneNumber: Boolean = false,
    val incorrectPhoneNumber: Boolean = false,
    val emptyEmail: Boolean = false,
    val incorrectEmail: Boolean = false
) {
    // At least one contact must be given, and every given contact must be correct.
    fun isValid(): Boolean {
        if (emptyEmail) {
            // Without an email the phone decides alone, e.g. empty email plus a correct phone is
            // valid.
            return !emptyPhoneNumber && !incorrectPhoneNumber
        }

        if (emptyPhoneNumber) {
            // The email is present here, so only its correctness matters.
            return !incorrectEmail
        }

        return !incorrectEmail && !incorrectPhoneNumber
    }
}
