/*
 * Checks the value as an email after trimming surrounding whitespace, so leading or trailing
 * spaces alone never cause rejection; trimming applies only to the check.
 */
package app.resources2

import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator

class TrimmedValidator : Validator() {

    override fun doValidate(value: String): ValidationResult {
        return when {
            !RussianRequisitesValidator.isValidEmail(value.trim()) ->
                ValidationResult.ErrorValidation(StringIds.invalidEmailError)
            else -> ValidationResult.SuccessValidation
        }
    }
}
