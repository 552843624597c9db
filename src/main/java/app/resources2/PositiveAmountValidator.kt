/*
 * Rejects empty input or an amount whose part before ₽ parses to exactly zero; any nonzero value
 * passes, negatives included.
 */
package app.resources2

import welrera.ru.utils.NumberUtils
import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator

class PositiveAmountValidator : Validator() {

    override fun doValidate(value: String): ValidationResult {
        val isValid = value.isNotEmpty() &&
            NumberUtils.parseDouble(value.substringBefore("₽")) != 0.0
        return if (isValid) ValidationResult.SuccessValidation
        else ValidationResult.ErrorValidation(StringIds.emptyAmountError)
    }
}
