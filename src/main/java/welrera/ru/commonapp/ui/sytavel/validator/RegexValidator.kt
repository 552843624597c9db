/*
 * Whole-string regex check; the pattern compiles lazily on first matches call, then is reused.
 */
package welrera.ru.commonapp.ui.sytavel.validator

import java.util.regex.Pattern

open class RegexValidator(private val regexp: String) {

    private val pattern: Pattern by lazy { Pattern.compile(regexp) }

    open fun matches(value: String): Boolean {
        return pattern.matcher(value).matches()
    }
}
