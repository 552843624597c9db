/*
 * Helpers for choosing accounts: lookup by id within a list, and a rule for whether money may move
 * from one account into this one.
 */
package app.transfer.purpose

import welrera.ru.repository.bankaccounts.datamodel.BankAccount

fun List<BankAccount>.findAccountById(id: String): BankAccount? {
    return firstOrNull { it.id == id }
}

fun BankAccount.canTransfer(from: BankAccount, currencyExchange: Boolean): Boolean {
    return from != this &&
            (!from.hasCards() || !currencyExchange) &&
            (!hasCards() || !currencyExchange) &&
            (!currencyExchange || (!isMoneybox() && !from.isMoneybox())) &&
            if (currencyExchange) {
                from.isRurAccount != isRurAccount
            } else {
                from.isRurAccount && isRurAccount
            }
}
