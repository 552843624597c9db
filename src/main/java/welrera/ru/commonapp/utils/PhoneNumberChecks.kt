package welrera.ru.commonapp.utils

/**
 * Checks on the digits of Russian phone numbers. A mobile code is a three-digit code starting
 * with 9 (912, 999); special codes are the non-geographic service codes (800, 804, 809).
 */
object PhoneNumberChecks {

    private val specialCodes = setOf("800", "804", "809")

    fun isMobileCode(code: String): Boolean =
        code.length == 3 && code[0] == '9' && code.all { it.isDigit() }

    fun isSpecialCode(code: String): Boolean = code in specialCodes

    /**
     * Looks at the first three characters, so "912" and "9123456789" are both mobile.
     */
    fun isMobileNumber(number: String): Boolean = isMobileCode(number.trim().take(3))

    /**
     * A number typed with a plus and a country code other than Russia's, such as "+1 234".
     */
    fun isInternationalNumber(number: String): Boolean {
        val trimmed = number.trim()
        return trimmed.startsWith("+") && !trimmed.startsWith("+7")
    }
}
