/*
 * Rejects empty text with emptyTextError and text that RussianRequisitesValidator.isValidText
 * refuses with invalidTextError; everything else passes.
 */
package app.resources2

import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator

class ValueFormatValidator : Validator() {

    override fun doValidate(value: String): ValidationResult {
        return when {
            value.isEmpty() -> ValidationResult.ErrorValidation(StringIds.emptyTextError)
            !RussianRequisitesValidator.isValidText(value) ->
                ValidationResult.ErrorValidation(StringIds.invalidTextError)
            else -> ValidationResult.SuccessValidation
        }
    }
}
