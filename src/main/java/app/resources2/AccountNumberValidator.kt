/*
 * Validates an account-number string through a fixed chain of checks and returns the first error
 * found, or success. The widget lambdas bicProvider and kppProvider are invoked during each
 * validation, so they must be assigned before validating for the related checks to see current
 * values.
 */
package app.resources2

import welrera.ru.utils.BankAccountValidator2
import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator

class AccountNumberValidator : Validator() {

    /** provide current [bik] selected by widget */
    var bicProvider: (() -> String?)? = null

    /** provide current [kpp] selected by widget */
    var kppProvider: (() -> String?)? = null

    /** enables an additional account check */
    var restrictedMode: Boolean = false

    /** turn on strict mode */
    private var strictMode: Boolean = false

    override fun doValidate(value: String): ValidationResult {
        val accountNumber = value
        // Branches are tested top to bottom and the first match decides; for example, a
        // 19-character string fails on length before its digits are ever examined.
        return when {
            accountNumber.isEmpty() -> {
                ValidationResult.ErrorValidation(StringIds.emptyAccountError)
            }
            accountNumber.length != 20 -> {
                ValidationResult.ErrorValidation(StringIds.accountLengthError)
            }
            !RussianRequisitesValidator.isDigitsOnly(accountNumber) -> {
                ValidationResult.ErrorValidation(StringIds.accountDigitsError)
            }
            // The personal-account error applies only when the KPP has exactly 5 characters or
            // strictMode is on; a null provider or result gives a null length, which is not 5.
            BankAccountValidator2.isPersonalAccount(accountNumber) &&
                (kppProvider?.invoke()?.length == 5 || strictMode) -> {
                ValidationResult.ErrorValidation(StringIds.personalAccountError)
            }
            // A null bicProvider passes null here as the BIC.
            !RussianRequisitesValidator
                .isValidBikAccount(bicProvider?.invoke(), accountNumber) -> {
                ValidationResult.ErrorValidation(StringIds.bicAccountMismatchError)
            }
            !RussianRequisitesValidator.isRubleAccount(accountNumber) -> {
                ValidationResult.ErrorValidation(StringIds.nonRubleAccountError)
            }
            BankAccountValidator2.isBudgetAccount(accountNumber) && strictMode -> {
                ValidationResult.ErrorValidation(StringIds.budgetAccountError)
            }
            BankAccountValidator2.isValidAccount(accountNumber) && restrictedMode -> {
                ValidationResult.ErrorValidation(StringIds.restrictedAccountError)
            }
            else -> ValidationResult.SuccessValidation
        }
    }

    companion object
}
