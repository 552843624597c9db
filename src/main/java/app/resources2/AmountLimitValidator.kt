/*
 * Accepts a non-empty string whose parsed number falls in the documented range; anything else
 * returns the amountRangeError id.
 */
package app.resources2

import welrera.ru.utils.NumberUtils
import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator

/**
 * Проверяет численное значение на соответствие диапазону от 1 до 999999.
 */
class AmountLimitValidator : Validator() {

    override fun doValidate(value: String): ValidationResult {
        // Both bounds are inclusive, so "1" and "999999" pass and "0.5" fails.
        val isValid = value.isNotEmpty() && NumberUtils.parseDouble(value) in 1.0..999999.0
        return if (isValid) ValidationResult.SuccessValidation else ValidationResult.ErrorValidation(StringIds.amountRangeError)
    }
}
