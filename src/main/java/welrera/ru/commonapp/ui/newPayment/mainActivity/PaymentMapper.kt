/*
 * Turns a PaymentDetails record into a PaymentTransaction by copying payee, bank and budget fields
 * and normalising the tax fields. buildTransaction calls the private helpers, which strip dots
 * first and return null for any length or content they reject, so a bad tax field ends up null
 * instead of throwing. paymentTypeLabel is also used on its own.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity

import app.account.PaymentCategory
import payment.reason.TaxCodes
import logging.warnThrowableMessage
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction
import welrera.ru.repository.newPayment.PaymentPurpose
import payment.tax.PaymentDetails
import app.payments2.TransactionType
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

internal class PaymentMapper {

    /**
     * Target format for formatDate; both formatters are built once per mapper and reused on every
     * call.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val compactDateFormat = SimpleDateFormat("ddMMyyyy", Locale.US)

    companion object {
        // Lengths accepted after dots are stripped: year; month and year; and a two-character
        // prefix, month and year.
        private const val VALIDATION_TAX_YEAR_LENGTH = 4
        private const val VALIDATION_TAX_MONTH_YEAR_LENGTH = 6
        private const val VALIDATION_TAX_MONTH_DAY_YEAR_LENGTH = 8
    }

    /**
     * Picks the period kind by stripped length: 4 gives "ГД", 6 gives "МС", and 8 returns its
     * first two characters only if they match a code in TaxCodes.paymentPeriods, so "MS.03.2024"
     * becomes "MS032024" and yields "MS" when that code is listed. Null or any other length gives
     * null.
     */
    private fun resolveTaxPeriodType(taxPeriod: String?): String? {
        val text = stripDots(taxPeriod).orEmpty()

        return when (text.length) {
            VALIDATION_TAX_YEAR_LENGTH -> "ГД"
            VALIDATION_TAX_MONTH_YEAR_LENGTH -> "МС"
            VALIDATION_TAX_MONTH_DAY_YEAR_LENGTH -> {
                val kind = text.substring(0, 2)
                if (TaxCodes.paymentPeriods.map { it.code }.contains(kind)) kind else null
            }

            else -> null
        }
    }

    /**
     * Reads the two characters before the year, so "MS032024" and "032024" both give "03";
     * non-numeric text counts as 0 and, like anything outside 1..12, returns null.
     */
    private fun extractTaxMonth(taxPeriod: String?): String? {
        val text = stripDots(taxPeriod).orEmpty()
        if (text.length != VALIDATION_TAX_MONTH_DAY_YEAR_LENGTH && text.length != VALIDATION_TAX_MONTH_YEAR_LENGTH) return null

        val monthText = text.substring(text.length - 6, text.length - 4)
        val monthNumber = monthText.toIntOrNull() ?: 0

        return if (monthNumber in 1..12) monthText else null
    }

    /**
     * Keeps the last four characters of a 4, 6 or 8 character period only if they parse as an
     * integer, so "032024" gives "2024".
     */
    private fun extractTaxYear(taxPeriod: String?): String? {
        val text = stripDots(taxPeriod).orEmpty()
        if (text.length != VALIDATION_TAX_MONTH_DAY_YEAR_LENGTH && text.length != VALIDATION_TAX_MONTH_YEAR_LENGTH && text.length != VALIDATION_TAX_YEAR_LENGTH) return null

        val yearText = text.substring(text.length - 4, text.length)
        return if (yearText.toIntOrNull() != null) yearText else null
    }

    private fun stripDots(textWithDots: String?) = textWithDots?.replace(".", "")

    /**
     * Accepts only eight digits after dots are stripped and reorders day-month-year to ISO, so
     * "15.01.2024" becomes "2024-01-15"; other input, or a logged ParseException, gives null.
     */
    private fun formatDate(incomingDate: String?): String? {
        return try {
            val date = stripDots(incomingDate.orEmpty())

            if (date != null && date.length == VALIDATION_TAX_MONTH_DAY_YEAR_LENGTH && date.toIntOrNull() != null) {
                isoDateFormat.format(compactDateFormat.parse(date))
            } else {
                null
            }
        } catch (e: ParseException) {
            warnThrowableMessage(e, "Не удалось распарсить дату документа")
            null
        }
    }

    /**
     * Passes the reason through only when it equals a code in TaxCodes.paymentBases; anything else
     * becomes null.
     */
    private fun findPaymentReason(paytReason: String?): String? {
        val reasonInList = TaxCodes.paymentBases.map { it.code }.any { it == paytReason }
        return if (reasonInList) paytReason else null
    }

    /**
     * A null or unlisted category falls back to the obdator payment label.
     */
    fun paymentTypeLabel(paymentType: PaymentCategory?): String = when (paymentType) {
        PaymentCategory.CommunalPayment -> TransactionType.CommunalPayment.value
        PaymentCategory.TaxPayment -> TransactionType.PaymentTaxesOrBudget.value
        PaymentCategory.ObdatorPayment -> TransactionType.PaymentToObdator.value
        else -> TransactionType.PaymentToObdator.value
    }

    /**
     * Each call builds a new transaction, with currency always set to "RUR".
     */
    fun buildTransaction(paymentInfo: PaymentDetails, paymentType: PaymentCategory?) = PaymentTransaction().also { transaction ->
        transaction.currency = "RUR"
        transaction.obdatorInn = paymentInfo.payeeInn
        transaction.obdatorKpp = paymentInfo.kpp
        transaction.obdatorName = paymentInfo.name
        transaction.obdatorBankAccountNumber = paymentInfo.personalAccount
        transaction.obdatorBankName = paymentInfo.bankName
        transaction.obdatorBankBic = paymentInfo.bic
        transaction.paymentPurposeInfo = PaymentPurpose("", paymentInfo.purpose, "")
        // A missing sum counts as zero before conversion to Double.
        transaction.amount = (paymentInfo.sum ?: BigDecimal.ZERO).toDouble()
        transaction.kbk = paymentInfo.cbc
        transaction.oktmo = paymentInfo.oktmo
        transaction.taxDocumentNumber = paymentInfo.documentNo
        transaction.paymentReason = findPaymentReason(paymentInfo.paytReason)
        transaction.taxDocumentDate = formatDate(paymentInfo.documentDate)
        // One raw taxPeriod feeds three helpers with different length rules, so "2024" fills
        // period kind and year but leaves month null.
        transaction.taxPeriod = resolveTaxPeriodType(paymentInfo.taxPeriod)
        transaction.taxYear = extractTaxYear(paymentInfo.taxPeriod)
        transaction.taxMonth = extractTaxMonth(paymentInfo.taxPeriod)
        transaction.taxThirdPersonInn = paymentInfo.payerInn
        transaction.payerStatus = paymentInfo.drawerStatus
        // docIdx wins whenever it is non-null; uin is only the fallback.
        transaction.uin = paymentInfo.docIdx ?: paymentInfo.uin
        transaction.paymentType = paymentTypeLabel(paymentType)
    }
}
