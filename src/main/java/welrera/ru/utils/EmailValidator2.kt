/*
 * Checks email addresses against one case-insensitive pattern: allowed local-part symbols, then @,
 * then dot-separated domain labels ending in a label of at least two letters. Every entry point
 * goes through buildMatcher, which compiles the pattern again on each call. validate also treats
 * null or empty input as invalid and reports its result through callbacks instead of a return
 * value.
 */
package welrera.ru.utils

import java.util.regex.Matcher
import java.util.regex.Pattern

class EmailValidator2 {

    companion object {

        private fun buildMatcher(email:String) : Matcher {
            val pattern = Pattern.compile("^[a-zA-Z0-9.!#$%&'*+/?^_`{|}~-]+@[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]{2,}$", Pattern.CASE_INSENSITIVE)
            return pattern.matcher(email)
        }
        fun validate(email: String?, onSuccessValidation: () -> Unit, onErrorValidation: () -> Unit) {
            if (email == null || email.isEmpty()) {
                onErrorValidation.invoke()
            } else {
                if (buildMatcher(email).matches()) {
                    onSuccessValidation.invoke()
                } else {
                    onErrorValidation.invoke()
                }
            }
        }

        fun isValidEmail(email: String): Boolean {
            return buildMatcher(email).matches()
        }

        fun String.isInvalidEmail() = !buildMatcher(this).matches()

        @JvmName("isInvalidEmailAddress")
        fun isInvalidEmail(email: String): Boolean = email.isInvalidEmail()

        fun isValid(email: String): Boolean = isValidEmail(email)
    }


}

/**
 * This alias lets callers use the name EmailValidator.
 */
typealias EmailValidator = EmailValidator2
