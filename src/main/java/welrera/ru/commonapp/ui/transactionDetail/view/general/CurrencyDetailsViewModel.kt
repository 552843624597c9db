/*
 * Immutable data holder for a currency transfer's details: its type, amount, the numbers and names
 * of both accounts, the currency code and optional exchange data.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

import app.payment.CurrencyTransferInfo
import app.payments2.TransactionType
import welrera.ru.utils.Money

data class CurrencyDetailsViewModel(
    val paymentType: TransactionType,
    val amount: Money,
    val accountFromNumber: String,
    val accountFromName: String,
    val accountToNumber: String,
    val accountToName: String,
    val currency: String,
    val currencyTransferInfo: CurrencyTransferInfo?
)
