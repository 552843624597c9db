/*
 * Converts an account record to a display entry: null id, category and number become empty
 * strings, and a null formatted balance throws.
 */
package app.bankaccount2

import b2b.AccountForRegistrationB2bTsp
import welrera.ru.utils.formatAmountWithCurrency

fun AccountForRegistrationB2bTsp.toBankAccountInvoiceB2b(isSelected: Boolean = false) = BankAccountInvoiceB2b(
    id = id ?: "",
    accountName = category ?: "",
    amount = balance.formatAmountWithCurrency("RUR")!!,
    ending = number ?: "",
    isSelected = isSelected
)
