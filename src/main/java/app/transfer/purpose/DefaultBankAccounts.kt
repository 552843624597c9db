/*
 * Picks the default source and destination accounts for a transfer or a currency exchange.
 * selectAccounts resolves the source first, then the destination using that source, so the order
 * matters: the destination must pass canTransfer against the chosen source. A requested id is used
 * when it is found and, for the destination only, when the pair is allowed. Otherwise the first
 * fitting account in list order wins, and NotEnoughBankAccountsException is thrown when nothing
 * fits.
 */
package app.transfer.purpose

import welrera.ru.commonapp.ui.transfer.model.NotEnoughBankAccountsException
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

data class DefaultBankAccounts(val fromBankAccount: BankAccount, val toBankAccount: BankAccount) {
    companion object Factory {
        /**
         * Выбирает счета в порядке: первым счет списания и вторым счет зачисления
         */
        fun selectAccounts(
            bankAccounts: List<BankAccount>,
            isCurrencyExchange: Boolean,
            isSellCurrency: Boolean,
            desiredFromAccountId: String?,
            desiredToAccountId: String?
        ): DefaultBankAccounts {
            val fromAccount = selectFromAccount(
                bankAccounts,
                isCurrencyExchange,
                isSellCurrency,
                desiredFromAccountId,
                desiredToAccountId
            )
            val toAccount = selectToAccount(
                bankAccounts,
                fromAccount,
                isCurrencyExchange,
                desiredToAccountId
            )
            return DefaultBankAccounts(fromAccount, toAccount)
        }

        /**
         * Достать счет для выбора первым счетом
         */
        private fun selectFromAccount(
            bankAccounts: List<BankAccount>,
            isCurrencyExchange: Boolean,
            isSellCurrency: Boolean,
            desiredFromAccountId: String?,
            desiredToAccountId: String?
        ): BankAccount {
            // A requested source is taken as soon as its id is found; it is not checked with
            // canTransfer.
            var fromAccount = desiredFromAccountId?.let {
                bankAccounts.findAccountById(
                    it
                )
            }
            // Looked up only to keep the requested destination out of the fallback search for a
            // source.
            val toAccount = desiredToAccountId?.let { bankAccounts.findAccountById(it) }
            if (fromAccount == null) {
                fromAccount = bankAccounts
                    .filter { it != toAccount }
                    .run {
                        if (isCurrencyExchange) {
                            // When selling, the source must be a foreign-currency checking
                            // account; when buying, a non-foreign one. Moneyboxes are skipped in
                            // both cases.
                            firstOrNull { it.isForeignCurrency == isSellCurrency && it.isCheckingAccount() && !it.isMoneybox() }
                        } else {
                            firstOrNull { it.isRurAccount }
                        }
                    }
            }
            if (fromAccount == null) {
                // The flag is always true here, whatever the exchange mode.
                throw NotEnoughBankAccountsException(true)
            }
            return fromAccount
        }

        /**
         * Достать счет для выбора вторым счетом
         */
        private fun selectToAccount(
            bankAccounts: List<BankAccount>,
            fromAccount: BankAccount,
            isCurrencyExchange: Boolean,
            desiredToAccountId: String?
        ): BankAccount {
            // A requested destination that fails canTransfer against the chosen source is dropped,
            // and the search falls back to the list.
            val toAccount: BankAccount? =
                desiredToAccountId?.let { bankAccounts.findAccountById(it) }
                    .takeIf { it?.canTransfer(fromAccount, isCurrencyExchange) == true }
                    ?: if (isCurrencyExchange) {
                        bankAccounts.firstOrNull { it.canTransfer(fromAccount, true) }
                    } else {
                        // Plain transfers prefer accounts with cards: with [deposit, card account]
                        // both allowed, the card account is chosen; the second search runs only
                        // when no card account fits.
                        bankAccounts.firstOrNull { it.hasCards() && it.canTransfer(fromAccount, isCurrencyExchange) }
                            ?: bankAccounts.firstOrNull {
                                it.canTransfer(
                                    fromAccount,
                                    isCurrencyExchange
                                )
                            }
                    }
            if (toAccount == null) {
                // Unlike the source case, the flag here follows the exchange mode.
                throw NotEnoughBankAccountsException(isCurrencyExchange)
            }
            return toAccount
        }
    }
}
