/*
 * Checks an amount string against bounds set through its public fields and reports the first rule
 * that fails: empty or zero, below minAmount, above maxAmount, and then the confirmation limit.
 */
package app.resources2

import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.NumberUtils
import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator

class AmountRangeValidator : Validator() {

    /**
     * All bounds default to 0.0, so maxAmount must be set before use; otherwise any positive
     * amount fails the upper check.
     */
    var minAmount: Double = 0.0
    var maxAmount: Double = 0.0
    var confirmationLimit: Double = 0.0
    var confirmationRequired: Boolean = false

    override fun doValidate(value: String): ValidationResult {
        // Text from the first ₽ onwards is dropped, so "1500₽" is parsed as "1500"; a string with
        // no ₽ is parsed whole.
        val input = NumberUtils.parseDouble(value.substringBefore("₽"))
        return if (value.isEmpty() || input == 0.0) {
            ValidationResult.ErrorValidation(StringIds.emptyAmountError)
        } else if (input < minAmount) {
            // The min and max errors carry formatted text messages rather than string ids.
            val formattedMin = MoneyFormatter.formatWithCurrencySymbol(minAmount, "RUR", true)
            val message = "Сумма должна быть больше $formattedMin"
            ValidationResult.ErrorValidation(errorString = message)
        } else if (input > maxAmount) {
            val formattedMax = MoneyFormatter.formatWithCurrencySymbol(maxAmount, "RUR", true)
            val message = "Сумма должна быть меньше $formattedMax"
            ValidationResult.ErrorValidation(errorString = message)
        } else if (!confirmationRequired && input > confirmationLimit) {
            ValidationResult.ErrorValidation(StringIds.amountLimitExceededError)
        } else {
            ValidationResult.SuccessValidation
        }
    }
}
