/*
 * Validates a tax period against the payment reason and two tax-kind flags. A missing reason or a
 * blank period fails, and payroll tax requires the reason "0". A purely numeric period also needs
 * one of the listed document codes in the reason.
 */
package app.payment.validation2

class TaxPeriodValidator(
    private val paymentReason: String?,
    private val isPayrollTax: Boolean,
    private val isStateTax: Boolean
) {

    private val taxCodes = arrayOf("РС", "ОТ", "РТ", "ПБ", "ИН", "ЗД")
    private val specialCode = "ТП"

    fun validateTaxPeriod(day: String): String? {

        if (paymentReason == null || day.isBlank())
            return "Укажите налоговый период платежа или определённую дату"

        val isNumericPeriod = day.all { it.isDigit() }
        val hasTaxDocument = taxCodes.any { paymentReason.contains(it) }
        val hasSpecialCode = paymentReason.contains(specialCode)

        if (isPayrollTax) {
            if(paymentReason != "0") return "Значение поля не соответствует статусу плательщика. Укажите 0"
        }

        // The numeric check is skipped only for non-payroll state tax whose reason contains "ТП".
        // For example, "2024" with reason "ТП" and isStateTax true passes.
        if ((isPayrollTax || !isStateTax || !hasSpecialCode)) {
            if (isNumericPeriod && !hasTaxDocument)
                return "Налоговый период не соответствует основанию платежа"
        }

        return null
    }

    companion object
}
