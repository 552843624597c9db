/*
 * Rejects a value with invalidValueError only while mode equals "Manually"; with mode null or set
 * to anything else, every value passes.
 */
package app.resources2

import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator

class ManualModeValidator : Validator() {

    companion object

    private val isManualMode: Boolean
        get() {
            return mode?.let {
                it == "Manually"
            } == true
        }

    var mode: String? = null

    /**
     * take(2) equals "0" only when the whole string is "0"; for "05" it yields "05".
     */
    private fun String.isZeroPrefixed(): Boolean {
        return this.take(2) == "0"
    }

    override fun doValidate(value: String): ValidationResult {
        return when {
            isManualMode && value.isZeroPrefixed() ->
                ValidationResult.ErrorValidation(StringIds.invalidValueError)
            else -> ValidationResult.SuccessValidation
        }
    }
}
