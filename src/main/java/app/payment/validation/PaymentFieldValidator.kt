/*
 * Checks the BIC field of a payment and returns a Russian error message, or null when the value is
 * accepted. A blank BIC is always an error. Otherwise there is an error only for a tax or budget
 * payment to a tax account whose BIC is not technical.
 */
package app.payment.validation

import app.payments2.TransactionType

class PaymentFieldValidator {

    /**
     * Если БИК технический (заканчивается на 000, 001 или 002),
     * то не нужно показывать ошибку даже в налоговых и бюджетных платежах.
     */
    private fun isTechnicalBic(bic: String): Boolean =
        bic.endsWith("000") || bic.endsWith("001") || bic.endsWith("002")

    /**
     * Matches accounts that start with 401 to 404, except those that start with 40302810. For
     * example, 40101… gives true, 40302810… gives false and null gives false.
     */
    private fun isTaxAccount(accountNumber: String?): Boolean {
        if (accountNumber == null) return false
        val startsWithIp = accountNumber.startsWith("40302810")

        val startsWithTaxParts1 = accountNumber.startsWith("401")
        val startsWithTaxParts2 = accountNumber.startsWith("402")
        val startsWithTaxParts3 = accountNumber.startsWith("403")
        val startsWithTaxParts4 = accountNumber.startsWith("404")

        return !startsWithIp && (
                startsWithTaxParts1 || startsWithTaxParts2 || startsWithTaxParts3 || startsWithTaxParts4
                )
    }

    // Логика валидации поля БИК
    fun validate(accountNumber: String?, bic: String?, paymentType: String): String? {
        return when {
            bic.isNullOrBlank() -> "Заполните поле"
            // A null account number counts as non-tax, so it never produces the mismatch error.
            !isTaxAccount(accountNumber) || paymentType != TransactionType.PaymentTaxesOrBudget.value ||
                    isTechnicalBic(bic) -> null
            else -> "БИК банка не соответствует бюджетному или налоговому платежу"
        }
    }
}
