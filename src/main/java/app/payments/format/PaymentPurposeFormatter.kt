/*
 * Turns a payment's amount, VAT type, payer details and communal data into the three texts of a
 * PaymentPurpose. buildPaymentRequest is the entry point. It builds a payer prefix from INN, KPP
 * and third-person name, and a generated tail from the VAT text plus optional communal info. It
 * then strips the prefix and any VAT text already in the user's purpose. Nothing changes between
 * calls; every text is rebuilt from the constructor values.
 */
package app.payments.format

import ixdabex.SubtractTaxCalculator
import ixdabex.TaxCalculator
import app.payment.TransactionCommunalPaymentInfo
import app.payments2.TransactionType
import welrera.ru.repository.newPayment.PaymentPurpose
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.StringUtils
import java.math.BigDecimal

class PaymentPurposeFormatter(
    private val initialPaymentPurpose: String,
    private val amount: Double,
    private val nds: String,
    private val ndsCalculator: TaxCalculator = SubtractTaxCalculator(),
    private val myInn: String? = null,
    private val myKpp: String? = null,
    private val taxThirdPersonName: String? = null,
    private val paymentType: String? = null,
    private val communalPaymentInfo: TransactionCommunalPaymentInfo? = null,
    private val totalTaxAmount: Double? = null
) {

    fun buildPaymentRequest(): PaymentPurpose {
        val payerInfo = buildPayerInfo()
        // Each single whitespace character, including tabs and line breaks, becomes one space, and
        // runs are not collapsed. The user's purpose is normalized the same way below, so the
        // prefix can match it.
        val newPayerInfo = payerInfo.replace(Regex("\\s"), " ")
        val purpose = buildFullPurpose()
        val newPurpose = purpose.replace(Regex("\\s"), " ")

        val nds = buildNdsText()
        val newNds = nds.replace(Regex("\\s"), " ")

        // Every occurrence of the prefix is removed, then the edges are trimmed again. The trim {
        // it <= ' ' } form also drops control characters.
        val purposeInData = StringUtils.defaultIfEmpty(initialPaymentPurpose, "")
            .replace(Regex("\\s"), " ").trim { it <= ' ' }
            .replace(newPayerInfo, "")
            .trim { it <= ' ' }

        val ndsPosition = findNdsPosition(purposeInData)
        // Old VAT text is stripped only when a replacement exists. With type None the generated
        // text is empty, so a marker the user typed is kept.
        val hasExistingNds = ndsPosition >= 0 && StringUtils.isNotEmpty(newNds)

        val newPurposeInData = if (hasExistingNds) {
            // Everything from the marker to the end is treated as old VAT text. For example,
            // "Оплата В т.ч. НДС 20% - 100,00" becomes "Оплата".
            val ndsTextInPurpose = purposeInData.substring(ndsPosition, purposeInData.length)
            purposeInData.replace(ndsTextInPurpose, "").trim { it <= ' ' }
        } else {
            purposeInData
        }

        return PaymentPurpose(
            newPayerInfo,
            newPurposeInData,
            newPurpose
        )
    }

    /**
     * Returns the later of the two markers, or -1 when neither occurs. When both appear, the text
     * between them survives the cut.
     */
    private fun findNdsPosition(purpose: String): Int {
        val ndsPositionWithIncluded = purpose.indexOf("В т.ч. НДС")
        val ndsPositionWithoutNds = purpose.indexOf("Без НДС")
        return maxOf(ndsPositionWithIncluded, ndsPositionWithoutNds)
    }

    private fun buildFullPurpose(): String {
        val communalInfo = buildCommunalInfo()
        val ndsText = buildNdsText()

        // Communal text is attached only for the communal payment type with info present.
        // buildCommunalInfo runs regardless, and its result is otherwise dropped.
        val communalText =
            if (paymentType != null && communalPaymentInfo != null
                && paymentType == TransactionType.CommunalPayment.value
            ) communalInfo else ""

        return ndsText + communalText
    }

    /**
     * Nds20InAmount gives "В т.ч. НДС 20% - " followed by the formatted subtractTax result.
     * Manually uses totalTaxAmount instead, WithoutNds gives "Без НДС", and None or any unknown
     * value gives an empty string.
     */
    private fun buildNdsText(): String {
        val ndsType = getNdsTypeOrDefault()
        val stringBuilder = StringBuilder("В т.ч. НДС ")
        val amountWithoutNds =
            ndsCalculator.subtractTax(BigDecimal(amount.toString()), ndsType).toDouble()

        return when (ndsType) {
            "WithoutNds" -> "Без НДС"
            "Nds0InAmount" ->
                stringBuilder.append("0% - ")
                    .append(MoneyFormatter.formatAmount(amountWithoutNds))
                    .toString()

            "Nds5InAmount" ->
                stringBuilder.append("5% - ")
                    .append(MoneyFormatter.formatAmount(amountWithoutNds))
                    .toString()

            "Nds7InAmount" ->
                stringBuilder.append("7% - ")
                    .append(MoneyFormatter.formatAmount(amountWithoutNds))
                    .toString()

            "Nds10InAmount" ->
                stringBuilder.append("10% - ")
                    .append(MoneyFormatter.formatAmount(amountWithoutNds))
                    .toString()

            "Nds18InAmount" ->
                stringBuilder.append("18% - ")
                    .append(MoneyFormatter.formatAmount(amountWithoutNds))
                    .toString()

            "Nds20InAmount" ->
                stringBuilder.append("20% - ")
                    .append(MoneyFormatter.formatAmount(amountWithoutNds))
                    .toString()

            "Manually" -> stringBuilder.append("- ")
                .append(MoneyFormatter.formatAmount(totalTaxAmount))
                .toString()

            else -> ""
        }
    }

    /**
     * A service id takes precedence over the single personal account. The period ";month.year" is
     * appended only when both parts are set, even if neither id was written. Service id 42 gives
     * "///ЖКУ42".
     */
    private fun buildCommunalInfo(): String {
        val stringBuilder = StringBuilder("")
        communalPaymentInfo?.let { info ->
            if (StringUtils.isNotEmpty(info.serviceId)) {
                stringBuilder.append("///ЖКУ")
                stringBuilder.append(info.serviceId)
            } else if (StringUtils.isNotEmpty(info.singlePersonalAccount)) {
                stringBuilder.append("///ЕЛС")
                stringBuilder.append(info.singlePersonalAccount)
            }
            if (info.periodMonth != null && info.periodYear != null) {
                stringBuilder.append(";")
                    .append(info.periodMonth).append(".")
                    .append(info.periodYear)
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Each non-empty part is followed by "//", so INN 7700 with no KPP or name gives "7700//".
     * Before it is written, the name has ё and Ё replaced by е and Е.
     */
    private fun buildPayerInfo(): String {
        val stringBuilder = StringBuilder("")

        if (!myInn.isNullOrEmpty()) {
            stringBuilder.append(myInn).append("//")
        }

        if (!myKpp.isNullOrEmpty()) {
            stringBuilder.append(myKpp).append("//")
        }

        if (!taxThirdPersonName.isNullOrEmpty()) {
            val normalizedName = (taxThirdPersonName ?: "")
                .replace("ё", "е")
                .replace("Ё", "Е")
            stringBuilder.append(normalizedName).append("//")
        }
        return stringBuilder.toString()
    }

    /**
     * The value "None" matches no branch in buildNdsText, so it yields no VAT text.
     */
    private fun getNdsTypeOrDefault(): String {
        return StringUtils.defaultIfEmpty(nds, "None")
    }
}
