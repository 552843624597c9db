/*
 * Extension functions turn a CurrencyDetailsViewModel into display strings for the details screen.
 * They read the model's own fields or its optional CurrencyTransferInfo and format amounts through
 * MoneyFormatter. None of them changes state, so they may be called in any order.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

import android.content.Context
import app.resources.ResourceIds2
import welrera.ru.utils.MoneyFormatter
import java.util.Locale

/**
 * With an empty name the result is only the currency, such as " USD"; otherwise it is the
 * lowercased name and then the currency, so "Savings" gives " savings, USD".
 */
fun CurrencyDetailsViewModel.formatAccountFromName(locale: Locale): String =
    if (accountFromName.isEmpty()) " $currency" else " ${accountFromName.lowercase(locale)}, $currency"

fun CurrencyDetailsViewModel.getAccountFromNumber(): String =
    accountFromNumber

fun CurrencyDetailsViewModel.formatAccountToName(locale: Locale): String =
    if (accountToName.isEmpty()) " $currency" else " ${accountToName.lowercase(locale)}, $currency"

fun CurrencyDetailsViewModel.getAccountToNumber(): String =
    accountToNumber

fun CurrencyDetailsViewModel.getExchangeRate(): Double? =
    currencyTransferInfo?.currencyExchangeRate?.rate

fun CurrencyDetailsViewModel.formatAccountFromNameWithCurrency(locale: Locale): String =
    " ${accountFromName.lowercase(locale)}, $currency"

fun CurrencyDetailsViewModel.getTransferComment(): String =
    currencyTransferInfo?.transitBankAccountNumber ?: ""

fun CurrencyDetailsViewModel.formatAmount(
    isTransactionForCurrencySell: Boolean
): String =
    if (isTransactionForCurrencySell) {
        // When the transfer info or its amount is missing, 0.0 is formatted with the currency
        // instead.
        val amount = currencyTransferInfo?.currencyAmountToTransfer ?: 0.0
        MoneyFormatter.formatAmountWithCurrency(amount, currency)
    } else {
        // Other transfers show the model's own amount as a plain number, with no currency code.
        MoneyFormatter.formatAmount(amount.doubleValue)
    }

fun CurrencyDetailsViewModel.formatCurrencyLabel(
    context: Context,
    currency: String
): String =
    " ${context.getString(ResourceIds2.currencyAccountLabel)}, $currency"

fun CurrencyDetailsViewModel.formatRublesAmount(): String =
    MoneyFormatter.formatAmount(
        currencyTransferInfo?.rubAmountToReceive,
    ) + " ₽"

fun CurrencyDetailsViewModel.getTransferDate(): String? =
    currencyTransferInfo?.mainCheckingBankAccountNumber

fun CurrencyDetailsViewModel.hasRate() =
    currencyTransferInfo?.currencyAmountToSell != null

fun CurrencyDetailsViewModel.hasNonZeroRate() =
    currencyTransferInfo?.currencyAmountToSell != 0.0
