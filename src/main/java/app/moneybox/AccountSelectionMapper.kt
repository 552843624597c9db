/*
 * Picks two account ids for a money box transfer from a bank account list: the first moneybox
 * account and the first non-special account.
 */
package app.moneybox

import app.moneybox2.MoneyBoxTransferAccounts
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

internal object AccountSelectionMapper : (List<BankAccount>) -> MoneyBoxTransferAccounts {

    override fun invoke(p1: List<BankAccount>): MoneyBoxTransferAccounts {
        return p1.let {
            val selectedAccount = it.firstOrNull { acc ->
                !acc.isSpecialAccount
            }

            val moneyBoxAccount = it.firstOrNull { acc ->
                acc.isMoneybox()
            }
            // Either id is null when nothing matches, as with an empty list; an account matching
            // both tests fills both slots.
            MoneyBoxTransferAccounts(
                moneyBoxAccount?.id,
                selectedAccount?.id
            )
        }
    }

}
