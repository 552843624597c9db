package app.accounts2

import bank.Bank
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

/**
 * One bank account row of the dashboard lists. [bank] and [baseUrl] are set only for accounts of
 * other banks (the bank's sync state and the address its icon loads from).
 */
class AccountListData(
    val bankAccount: BankAccount?,
    val bank: Bank? = null,
    val baseUrl: String? = null,
) {
    /** The same account as [bankAccount]; the view holder reads it under this name. */
    val account: BankAccount?
        get() = bankAccount
}
