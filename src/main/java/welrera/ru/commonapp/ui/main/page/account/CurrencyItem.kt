/*
 * Sealed base that holds the currency type; subclasses must be in the same package and module.
 */
package welrera.ru.commonapp.ui.main.page.account

import app.deposit.Currency2

sealed class CurrencyItem(val currencyType: Currency2)
