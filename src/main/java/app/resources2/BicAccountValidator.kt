/*
 * Validates a BIC, using the account read through accountProvider at validation time to decide
 * whether further checks apply. An empty BIC is rejected first. Otherwise a non-legal-entity
 * account passes at once. For a legal-entity account, the BIC must end in 000, 001 or 002 when
 * checkBic is enabled.
 */
package app.resources2

import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator

class BicAccountValidator : Validator() {

    /** provide current [account] selected by widget */
    var accountProvider: (() -> String?)? = null

    /** perform bic check. Default: false */
    private var checkBic = false

    override fun doValidate(value: String): ValidationResult {
        with(value) {
            return when {
                isEmpty() -> ValidationResult.ErrorValidation(StringIds.emptyBicError)
                isLegalEntityAccount(accountProvider?.invoke()).not() -> {
                    ValidationResult.SuccessValidation
                }
                checkBic && isReservedBic(value).not() -> {
                    ValidationResult.ErrorValidation(StringIds.invalidTaxBicError)
                }
                else -> ValidationResult.SuccessValidation
            }
        }
    }

    private fun isReservedBic(bic: String): Boolean {
        return bic.endsWith(suffix = "000") ||
            bic.endsWith(suffix = "001") ||
            bic.endsWith(suffix = "002")
    }

    /**
     * Null gives false. Otherwise the account must start with 401, 402, 403 or 404 but not with
     * 40302810, so "40101..." qualifies and "40302810..." does not.
     */
    private fun isLegalEntityAccount(accountNumber: String?): Boolean {
        accountNumber?.let {
            with(accountNumber) {
                return startsWith(prefix = "40302810").not() && (startsWith(prefix = "401") ||
                    startsWith(prefix = "402") ||
                    startsWith(prefix = "403") ||
                    startsWith(prefix = "404"))
            }
        }

        return false
    }
}
