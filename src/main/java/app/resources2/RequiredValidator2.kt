/*
 * Fails with requiredValueError for the empty string only; any other text passes, including
 * spaces.
 */
package app.resources2

import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator

class RequiredValidator2 : Validator() {

    override fun doValidate(value: String): ValidationResult {
        return if (value.isEmpty()) {
            ValidationResult.ErrorValidation(StringIds.requiredValueError)
        } else {
            ValidationResult.SuccessValidation
        }
    }
}
