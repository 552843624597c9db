/*
 * Picks a drawable for a payment from its transaction type. For payments to a counterparty, the
 * choice also depends on whether the payee looks like an individual. getObdatorIcon tests this
 * from the Obdator's INN and KPP, and getPaymentIcon tests it from a raw INN and account number.
 * Both routes then share the same type-to-icon mapping.
 */
package app.paymenticon

import androidx.annotation.DrawableRes
import app.payments2.TransactionType
import app.resources.DrawableRes2
import company.Obdator
import welrera.ru.utils.BankAccountValidator2

class ObdatorIconResolver {

    @DrawableRes
    private fun getPaymentTypeIcon(
        paymentType: String,
        isIp: Boolean
    ): Int {
        // Types not listed fall back to the generic payment icon. Only PaymentToObdator
        // distinguishes individuals.
        return when (TransactionType.fromValue(paymentType)) {
            // An individual gets the IP icon, and anyone else gets the generic payment icon.
            TransactionType.PaymentToObdator -> if (isIp) DrawableRes2.IcACtPaymentIp else DrawableRes2.IcACtPaymentS
            TransactionType.CommunalPayment,
            TransactionType.CommunalTaxesOrBudgetPayment -> {
                DrawableRes2.IcACtPaymentUtilityS
            }
            TransactionType.PaymentTaxesOrBudget -> {
                DrawableRes2.IcACtTax
            }
            TransactionType.PaymentCustoms -> {
                DrawableRes2.IcACtCustom
            }
            else -> DrawableRes2.IcACtPaymentS
        }
    }

    private fun Obdator.isIndividualObdator(): Boolean {
        // The property is copied to a local so that the null check smart-casts it for the length
        // test.
        val inn = inn
        // A null or empty INN counts as individual. "123456789012" (12 characters) with no KPP is
        // individual, the same INN with a KPP is not, and a 10-character INN is not.
        return inn.isNullOrEmpty() || (inn.isNotEmpty() && kpp.isNullOrEmpty() && inn.length == 12)
    }

    private fun isIndividualByDetails(obdatorInn: String, obdatorBankAccountNumber: String): Boolean {
        // Unlike isIndividualObdator, an empty INN does not count. A personal account number
        // alone is enough, and so is a 12-character INN whatever the KPP.
        return BankAccountValidator2.isPersonalAccount(obdatorBankAccountNumber) || obdatorInn.length == 12
    }

    @DrawableRes
    fun getObdatorIcon(obdator: Obdator): Int {
        // The icon uses the counterparty's last payment type, not the type of any particular
        // payment.
        return getPaymentTypeIcon(
            obdator.lastPaymentType,
            obdator.isIndividualObdator()
        )
    }

    @DrawableRes
    fun getPaymentIcon(
        paymentType: String,
        obdatorInn: String,
        obdatorBankAccountNumber: String
    ): Int {
        return getPaymentTypeIcon(
            paymentType,
            isIndividualByDetails(obdatorInn, obdatorBankAccountNumber)
        )
    }
}
