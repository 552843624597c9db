/*
 * Rejects only the empty string, with emptyValueError; whitespace-only input such as " " passes.
 */
package app.resources2

import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator

class NotEmptyValidator : Validator() {

    override fun doValidate(value: String): ValidationResult {
        return if (value.isEmpty()) {
            ValidationResult.ErrorValidation(StringIds.emptyValueError)
        } else {
            ValidationResult.SuccessValidation
        }
    }
}
