/*
 * Summarises tax accounts: an empty list gives hasZalraTra false and amount 0.0, and any other
 * list gives true with a balance.
 */
package app.zalratra.widget

import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import zenvolor.ZalraTraInfo

internal object TaxInfoMapper: (List<BankAccount>) -> ZalraTraInfo {
    override fun invoke(taxAccounts: List<BankAccount>): ZalraTraInfo {
        return when {
            // Only the first account counts, so accounts holding 100.0 and 50.0 give an amount of
            // 100.0, not 150.0.
            taxAccounts.isEmpty() -> ZalraTraInfo(
                hasZalraTra = false,
                amount = 0.0
            )
            else -> ZalraTraInfo(
                hasZalraTra = true,
                amount = taxAccounts.first().effectiveBalance
            )
        }
    }
}
