/*
 * Validates a payment identifier in one of two modes chosen by type, which defaults to TYPE_UIP.
 * Both modes reject an empty value and map code strings from RussianRequisitesValidator to
 * specific error ids. Both then run the same check against the account from
 * specialAccountProvider, read at validation time. That final check applies only to accounts
 * starting with 40822 and requires a 25-character value whose weighted digit sum is a multiple of
 * 10.
 */
package app.resources2

import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator

class UinUipValidator : Validator() {

    /** provide current [specialBankAccount] account selected by widget */
    var specialAccountProvider: (() -> String?)? = null

    /** perform uin or uip check. Default: TYPE_UIP */
    var type: UinUipType = UinUipType.TYPE_UIP

    /**
     * The when covers both enum values, so adding a constant to UinUipType requires a new branch
     * here.
     */
    override fun doValidate(value: String): ValidationResult = when (type) {
        UinUipType.TYPE_UIN -> validateUin(value)
        UinUipType.TYPE_UIP -> validateUip(value)
    }

    private fun validateUin(uin: String): ValidationResult {
        return when {
            uin.isEmpty() -> ValidationResult.ErrorValidation(StringIds.emptyUinError)
            else -> {
                // Each listed code becomes its own UIN error; any other result falls through to
                // the special-account check.
                when (RussianRequisitesValidator.checkAccountNumberDetails(value = uin)) {
                    "invalid_chars" ->
                        ValidationResult.ErrorValidation(StringIds.uinInvalidCharsError)
                    "all_zeros" ->
                        ValidationResult.ErrorValidation(StringIds.uinAllZerosError)
                    "required_digits_zeros" ->
                        ValidationResult.ErrorValidation(StringIds.uinRequiredDigitsZerosError)
                    "check_digit_not_matched" ->
                        ValidationResult.ErrorValidation(StringIds.uinCheckDigitError)
                    else -> checkSpecialAccountControl(specialAccountProvider?.invoke(), uin = uin)
                }
            }
        }
    }

    /**
     * UIP mode calls validateAccountNumber and has no check-digit branch, so here a check-digit
     * error comes only from checkSpecialAccountControl.
     */
    private fun validateUip(uip: String): ValidationResult {
        return when {
            uip.isEmpty() -> ValidationResult.ErrorValidation(StringIds.emptyUipError)
            else -> when (RussianRequisitesValidator.validateAccountNumber(uip)) {
                "required_digits_zeros" ->
                    ValidationResult.ErrorValidation(StringIds.uipRequiredDigitsZerosError)
                "all_zeros" ->
                    ValidationResult.ErrorValidation(StringIds.uipAllZerosError)
                "invalid_chars" ->
                    ValidationResult.ErrorValidation(StringIds.uipInvalidCharsError)
                else -> checkSpecialAccountControl(specialAccountProvider?.invoke(), uip)
            }
        }
    }

    /**
     * Returns success when the account is null or does not start with 40822. validateUip passes
     * the UIP as the uin argument, so both modes share this length and checksum rule.
     */
    private fun checkSpecialAccountControl(specialBankAccount: String?, uin: String): ValidationResult {
        if (specialBankAccount?.startsWith("40822") == true) {
            // Any length other than 25 is rejected before any digit is examined.
            if (uin.length == 25) {
                // There are twenty-one weights: the first five apply to the account's leading five
                // digits, and the other sixteen apply to the value's first sixteen characters.
                val WEIGHT = intArrayOf(3, 7, 1, 3, 7, 3, 7, 1, 3, 7, 3, 7, 1, 3, 7, 3, 7, 1, 3, 7, 3)
                var check_digit = 0
                var digit = 0

                // Because the account starts with 40822, these digits give 4·3 + 0·7 + 8·1 + 2·3 +
                // 2·7 = 40, which adds nothing to the sum modulo 10.
                val firstFive = specialBankAccount.substring(0, 5)
                val charsFirstFive = firstFive.toCharArray()
                for (i in 0..4) {
                    if (Character.isDigit(charsFirstFive[i])) {
                        digit = Integer.parseInt("" + charsFirstFive[i])
                        check_digit += WEIGHT[i] * digit
                    } else {
                        return ValidationResult.ErrorValidation(StringIds.uinCheckDigitError)
                    }
                }

                // Only the first sixteen characters count, weighted by WEIGHT[5] to WEIGHT[20]. A
                // non-digit among them fails with the check-digit error, and the last nine
                // characters are never read.
                val from6to21 = uin.substring(0, 16)
                var charsFrom6to21 = from6to21.toCharArray()
                for (i in 0..15) {
                    if (Character.isDigit(charsFrom6to21[i])) {
                        digit = Integer.parseInt("" + charsFrom6to21[i])
                        check_digit += WEIGHT[i + 5] * digit
                    } else {
                        return ValidationResult.ErrorValidation(StringIds.uinCheckDigitError)
                    }
                }

                when {
                    // For example, sixteen ones weigh 3+7+1+3+7+3+7+1+3+7+3+7+1+3+7+3 = 66, giving
                    // 40 + 66 = 106, so the value is rejected.
                    check_digit % 10 != 0 ->
                        return ValidationResult.ErrorValidation(StringIds.uinCheckDigitError)
                }
            } else {
                return ValidationResult.ErrorValidation(StringIds.uinLengthError)
            }
        }
        return ValidationResult.SuccessValidation
    }

    companion object {}

    enum class UinUipType { TYPE_UIN, TYPE_UIP }
}
