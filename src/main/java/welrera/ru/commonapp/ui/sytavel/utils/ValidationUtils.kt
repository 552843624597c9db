/*
 * Validates names, email, phone and URL strings by whole-string regex matching; the
 * ValidationUtils object forwards to the top-level functions.
 */
package welrera.ru.commonapp.ui.sytavel.utils

import java.util.regex.Pattern

/**
 * True when the string is empty or holds any character outside the allowed set; without special
 * symbols only Cyrillic letters, whitespace and hyphen pass, so "Hello" gives true.
 */
fun String.hasForbiddenSymbols(allowSpecialSymbols: Boolean): Boolean =
    !Pattern.compile(
        if (allowSpecialSymbols) {
            "^[а-яА-ЯёЁ\\s\\p{P}\\p{Sc}\\p{Sm}\\p{So}\\p{Sk}\\p{M}\\p{N}]+$"
        } else {
            "[а-яА-ЯёЁ\\s-]+"
        },
        Pattern.CASE_INSENSITIVE
    ).matcher(this).matches()

fun validateEmail(
    email: String?,
    onSuccessValidation: () -> Unit,
    onErrorValidation: () -> Unit
) {
    // Null or empty input takes the error callback; exactly one callback runs per call.
    if (email.isNullOrEmpty()) {
        onErrorValidation.invoke()
    } else {
        if (Pattern.compile(
                "^[a-zA-Z0-9.!#\$%&'*+/?^_`{|}~-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,}\$",
                Pattern.CASE_INSENSITIVE
            ).matcher(email).matches()
        ) {
            onSuccessValidation.invoke()
        } else {
            onErrorValidation.invoke()
        }
    }
}

fun String.isInvalidEmail(): Boolean =
    !Pattern.compile(
        "^[a-zA-Z0-9.!#\$%&'*+/?^_`{|}~-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,}\$",
        Pattern.CASE_INSENSITIVE
    ).matcher(this).matches()

/**
 * Exactly ten digits, so "+79001234567" is invalid.
 */
fun String.isInvalidPhone(): Boolean =
    !Pattern.compile("^\\d{10}$", Pattern.CASE_INSENSITIVE).matcher(this).matches()

/**
 * Needs an http or https scheme, so "example.com" is invalid.
 */
fun String.isInvalidUrl(): Boolean =
    !Pattern.compile(
        "https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,5}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)",
        Pattern.CASE_INSENSITIVE
    ).matcher(this).matches()

/**
 * The same checks for callers that pass the string as an argument.
 */
object ValidationUtils {

    fun hasForbiddenSymbols(text: String, allowSpecialSymbols: Boolean): Boolean =
        text.hasForbiddenSymbols(allowSpecialSymbols)

    // Fully qualified because an unqualified call would resolve to this member and recurse.
    fun validateEmail(email: String?, onSuccessValidation: () -> Unit, onErrorValidation: () -> Unit) =
        welrera.ru.commonapp.ui.sytavel.utils.validateEmail(email, onSuccessValidation, onErrorValidation)

    fun isInvalidEmail(email: String): Boolean = email.isInvalidEmail()

    fun isInvalidPhone(phone: String): Boolean = phone.isInvalidPhone()

    fun isInvalidUrl(url: String): Boolean = url.isInvalidUrl()
}
