/*
 * Keeps, in input order, only the accounts whose isTaxAccount() returns true; an empty input, or
 * one with no tax accounts, yields an empty list.
 */
package app.zalratra.widget

import welrera.ru.repository.bankaccounts.datamodel.BankAccount

internal object ActiveAccountsFilter: (List<BankAccount>) -> List<BankAccount> {

    override fun invoke(bankAccounts: List<BankAccount>): List<BankAccount> {
        val activeAccounts = mutableListOf<BankAccount>()
        bankAccounts.forEach { bankAccount ->
            when {
                bankAccount.isTaxAccount() -> activeAccounts.add(bankAccount)
            }
        }
        return activeAccounts
    }

}
