package welrera.ru.commonapp.ui.main.page.account

import deposit.Currency

/**
 * Sealed, so subclasses stay in this package and module and a when over it can be exhaustive.
 */
sealed class CurrencyItem(val currencyType: Currency)
