/*
 * A currency item for a bank account, holding its bank code and the hasObbeno flag.
 */
package welrera.ru.commonapp.ui.main.page.account

import app.deposit.Currency2

class BankAccountItem(
    val bankCode: String,
    val hasObbeno: Boolean,
    currencyType: Currency2,
) : CurrencyItem(currencyType)
