package welrera.ru.commonapp.ui.main.page.account

import deposit.Currency

/**
 * Account entry keyed by bankCode, with currencyType handed to CurrencyItem.
 */
class BankAccountItem(
    val bankCode: String,
    val hasObbeno: Boolean,
    currencyType: Currency,
) : CurrencyItem(currencyType)
