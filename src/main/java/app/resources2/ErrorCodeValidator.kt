/*
 * Validates an INN string: empty and non-digit input get their own errors, and otherwise
 * RussianRequisitesValidator.checkInn decides.
 */
package app.resources2

import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator

class ErrorCodeValidator : Validator() {

    override fun doValidate(value: String): ValidationResult =
        when {
            value.isEmpty() -> ValidationResult.ErrorValidation(StringIds.emptyInnError)
            !RussianRequisitesValidator.isDigitsOnly(value) ->
                ValidationResult.ErrorValidation(StringIds.innDigitsError)
            else -> toResult(value)
        }

    /**
     * A nonzero result from checkInn is used directly as the error id; zero means success.
     */
    private fun toResult(value: String) =
        RussianRequisitesValidator.checkInn(value).let {
            if (it != 0) ValidationResult.ErrorValidation(it) else ValidationResult.SuccessValidation
        }

    companion object
}
