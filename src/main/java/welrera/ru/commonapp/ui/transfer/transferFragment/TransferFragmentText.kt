/*
 * Produces user-facing strings and impossible-screen parameters for the transfer screen from
 * Android string resources, MoneyFormatter and the currency repository. Each create method returns
 * a TransferImpossibleFragmentParams of title, message and button action. The format methods turn
 * an exchange rate, an account balance or an overdraft into display text; formatRate and
 * formatOverdraft return an empty string when there is nothing to show.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

import android.content.Context
import welrera.ru.commonapp.dataModel.ExchangeRateData
import welrera.ru.commonapp.ui.transfer.impossibleFragment.CurrencyButtonAction
import welrera.ru.commonapp.ui.transfer.impossibleFragment.NoAction
import welrera.ru.commonapp.ui.transfer.impossibleFragment.TransferImpossibleFragmentParams
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository
import welrera.ru.utils.MoneyFormatter
import app.resources.ResourceIds2

class TransferFragmentText(private val context: Context, private val currenciesHolder: CurrencyRepository) {

    /**
     * Fixed title and message, with NoAction as the action.
     */
    fun createNoRequisitesState(): TransferImpossibleFragmentParams {
        val resources = context.resources
        return TransferImpossibleFragmentParams(
            resources.getString(ResourceIds2.transfer_no_requisites_title),
            resources.getString(ResourceIds2.transfer_no_requisites_message),
            NoAction
        )
    }

    /**
     * The flag selects the exchange or the plain currency variant of the title, message and button
     * label.
     */
    fun createCurrencyExchangeState(currencyExchange: Boolean): TransferImpossibleFragmentParams {
        val i = if (currencyExchange) ResourceIds2.transfer_impossible_exchange_title else ResourceIds2.transfer_impossible_currency_title
        val i2 = if (currencyExchange) ResourceIds2.transfer_impossible_exchange_message else ResourceIds2.transfer_impossible_currency_message
        val i3 = if (currencyExchange) ResourceIds2.currency_exchange_button else ResourceIds2.currency_transfer_button
        val resources = context.resources
        // Looked up on every call, though only the non-exchange case passes it to the button
        // action; the exchange case passes null.
        val findCurrency = currenciesHolder.findCurrency("RUR")
        return TransferImpossibleFragmentParams(
            resources.getString(i),
            resources.getString(i2),
            CurrencyButtonAction(resources.getString(i3), if (currencyExchange) null else findCurrency)
        )
    }

    /**
     * The title is shared; only the message depends on the flag.
     */
    fun createNoAccountsState(currencyExchange: Boolean): TransferImpossibleFragmentParams {
        val i = if (currencyExchange) ResourceIds2.transfer_no_accounts_exchange_message else ResourceIds2.transfer_no_accounts_message
        val resources = context.resources
        return TransferImpossibleFragmentParams(
            resources.getString(ResourceIds2.transfer_no_accounts_title),
            resources.getString(i),
            NoAction
        )
    }

    /**
     * A null rate yields an empty string; otherwise the currency, the formatted rate and the fixed
     * "RUB" code fill the template chosen by isFromExchange.
     */
    fun formatRate(rate: ExchangeRateData?): String {
        if (rate != null) {
            val currency = rate.currency
            val formatAmount = MoneyFormatter.formatAmount(rate.rate)
            return if (rate.isFromExchange) {
                context.getString(ResourceIds2.exchange_rate_from_exchange, currency, formatAmount, "RUB")
            } else {
                context.getString(ResourceIds2.exchange_rate, currency, formatAmount, "RUB")
            }
        }
        return ""
    }

    /**
     * Shows effectiveBalance minus reservedForPayments, e.g. 1000.0 − 250.0 gives 750.0 in the
     * account currency; the !! throws NullPointerException when reservedForPayments is null.
     */
    fun formatBalance(bankAccount: BankAccount): String {
        return MoneyFormatter.formatWithCurrencySymbol(
            bankAccount.effectiveBalance - bankAccount.reservedForPayments!!,
            bankAccount.currency,
            false
        )
    }

    /**
     * Non-empty only when the account has an overdraft account number and a limit above zero, with
     * a null limit counted as 0.0; a limit of 5000.0 yields "+ ", the formatted amount with
     * currency, then the fixed suffix.
     */
    fun formatOverdraft(bankAccount: BankAccount): String {
        if (bankAccount.hasOverdraftAccNumber) {
            val overdraftLimit = bankAccount.overdraftLimit
            val doubleValue = overdraftLimit ?: 0.0
            if (doubleValue > 0.0) {
                return "+ " + MoneyFormatter.formatAmountWithCurrency(doubleValue, bankAccount.currency) +
                    " - \u043e\u0432\u0435\u0440\u0434\u0440\u0430\u0444\u0442"
            }
        }
        return ""
    }
}
