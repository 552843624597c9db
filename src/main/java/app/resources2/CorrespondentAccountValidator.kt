/*
 * Validates a digits-only value with a checksum from RussianRequisitesValidator.checkKpp, using
 * error ids named for KPP. An empty value passes unless the string from bicProvider is a
 * 20-character account that BankAccountValidator2 accepts, in which case the value becomes
 * required.
 */
package app.resources2

import welrera.ru.utils.BankAccountValidator2
import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator

class CorrespondentAccountValidator : Validator() {

    /** provide current account number selected by widget */
    var bicProvider: (() -> String?)? = null

    override fun doValidate(value: String): ValidationResult {
        return when {
            bicProvider?.invoke()?.let {
                it.length == 20 && BankAccountValidator2.isValidAccount(it)
            } == true || value.isNotEmpty() -> {
                when {
                    value.isEmpty() -> ValidationResult.ErrorValidation(StringIds.emptyKppError)
                    RussianRequisitesValidator.isDigitsOnly(value).not() ->
                        ValidationResult.ErrorValidation(StringIds.kppDigitsError)
                    else -> checkChecksum(value)
                }
            }
            else -> ValidationResult.SuccessValidation
        }
    }

    /**
     * checkKpp returns 0 for success; any other number is passed straight through as the error id.
     */
    private fun checkChecksum(value: String) =
        RussianRequisitesValidator.checkKpp(value).let {
            if (it != 0) ValidationResult.ErrorValidation(it) else ValidationResult.SuccessValidation
        }
}
