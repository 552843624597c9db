/*
 * Classifies by first match: cards before deposit, deposit before non-ruble, otherwise Main.
 */
package requisites2

import welrera.ru.repository.bankaccounts.datamodel.BankAccount

fun BankAccount.toBankAccountType(): BankAccountType = when {
    hasCards() -> BankAccountType.Card
    isDepositAccount() -> BankAccountType.Deposit
    !isRurAccount -> BankAccountType.Currency
    else -> BankAccountType.Main
}
