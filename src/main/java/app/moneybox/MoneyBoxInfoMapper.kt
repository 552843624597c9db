/*
 * Summarises a bank account list into money box info: whether a moneybox account exists, the first
 * non-special account's number, and the moneybox's effective balance.
 */
package app.moneybox

import app.moneybox2.MoneyBoxInfo
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

internal object MoneyBoxInfoMapper : (List<BankAccount>) -> MoneyBoxInfo {

    override fun invoke(p1: List<BankAccount>): MoneyBoxInfo {
        return p1.let {
            val selectedAccount = it.firstOrNull { acc ->
                !acc.isSpecialAccount
            }

            val moneyBoxAccount = it.firstOrNull { acc ->
                acc.isMoneybox()
            }

            when {
                // With no moneybox this gives false, null and 0.0 even if regular accounts exist;
                // with one, the number stays null when no account is non-special.
                moneyBoxAccount == null -> MoneyBoxInfo(false, null, 0.0)
                else -> MoneyBoxInfo(
                    true,
                    selectedAccount?.number,
                    moneyBoxAccount.effectiveBalance
                )
            }

        }
    }
}
