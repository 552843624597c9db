/*
 * Decides whether a transfer between two bank accounts may proceed and, if not, which
 * TransferCheckResult explains the refusal. validateTransfer is the single public entry point. It
 * looks up the exchange cap for the non-RUR side through CurrencyRepository, then routes to one of
 * three private checks by currency and target type. Each check compares the amount against free
 * balance, possibly extended by overdraft.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository

class TransferValidator(private val currenciesHolder: CurrencyRepository) {

    sealed class TransferCheckResult(private val valid: Boolean) {

        val isValid: Boolean
            get() = valid

        object Allowed : TransferCheckResult(true)
        object InsufficientFunds : TransferCheckResult(false)
        object InsufficientWithOverdraft : TransferCheckResult(false)
        data class MaxAmountForCurrencyExchangeExceedResult(
            val maxTransferAmount: Double,
            val currency: String
        ) : TransferCheckResult(false)
    }

    /**
     * When the source is RUR the target is chosen, otherwise the source; if neither side is RUR
     * the source wins.
     */
    private fun pickForeignAccount(
        fromBankAccount: BankAccount,
        toBankAccount: BankAccount
    ): BankAccount {
        // Находим счет, который не в рублях
        return if (fromBankAccount.currency == "RUR") toBankAccount else fromBankAccount
    }

    private fun getCurrencyLimit(
        fromBankAccount: BankAccount,
        toBankAccount: BankAccount
    ): Int {
        val foreignAccount = pickForeignAccount(fromBankAccount, toBankAccount)
        // A currency unknown to the repository falls back to a cap of 100000.
        return currenciesHolder.findCurrency(foreignAccount.currency)?.maxExchangeAmount ?: 100000
    }

    /**
     * A missing limit counts as 0.0, so the account needs both an overdraft account number and a
     * positive limit.
     */
    private fun hasOverdraft(bankAccount: BankAccount): Boolean =
        bankAccount.hasOverdraftAccNumber && bankAccount.overdraftLimit ?: 0.0 > 0.0


    private fun checkBalance(
        amount: Double,
        fromBankAccount: BankAccount
    ): TransferCheckResult {
        // The comparison is strict: spending exactly the free amount passes.
        val isAmountBiggerThanFree = amount > fromBankAccount.freeAmount
        val doesFromAccountHaveOverdraft = hasOverdraft(fromBankAccount)

        return when {
            // The overdraft case must precede the plain shortfall, or accounts with an overdraft
            // would never get the more specific result.
            isAmountBiggerThanFree && doesFromAccountHaveOverdraft -> TransferCheckResult.InsufficientWithOverdraft
            isAmountBiggerThanFree -> TransferCheckResult.InsufficientFunds
            else -> TransferCheckResult.Allowed
        }
    }

    private fun checkExchangeLimit(
        targetExchangeSumInRur: Double?,
        amount: Double,
        fromBankAccount: BankAccount,
        toBankAccount: BankAccount,
        maxTransferAmount: Int
    ): TransferCheckResult {
        val isRurAccount = fromBankAccount.currency == "RUR"

        val isAmountBiggerThanFree =
                if (isRurAccount) {
                    // For a RUR source, targetExchangeSumInRur replaces amount in the balance
                    // check whenever it is given.
                    val sum = targetExchangeSumInRur ?: amount
                    sum > fromBankAccount.freeAmount
                } else {
                    amount > fromBankAccount.freeAmount
                }

        val doesFromAccountHaveOverdraft = hasOverdraft(fromBankAccount)

        return when {
            // The cap is checked before the balance, so an over-cap amount reports the limit even
            // when funds are also short; a cap of 0 disables it. E.g. cap 100000 and amount 150000
            // give MaxAmountForCurrencyExchangeExceedResult(100000.0, foreign currency).
            amount > maxTransferAmount && maxTransferAmount != 0 -> {
                TransferCheckResult.MaxAmountForCurrencyExchangeExceedResult(
                    maxTransferAmount.toDouble(),
                    pickForeignAccount(fromBankAccount, toBankAccount).currency ?: ""
                )
            }
            isAmountBiggerThanFree && doesFromAccountHaveOverdraft ->
                TransferCheckResult.InsufficientWithOverdraft
            isAmountBiggerThanFree -> TransferCheckResult.InsufficientFunds
            else -> TransferCheckResult.Allowed
        }
    }

    private fun checkOverdraftBalance(
        amount: Double,
        fromBankAccount: BankAccount
    ): TransferCheckResult {
        // Spendable sum is free amount plus overdraft limit, e.g. 500.0 free and 1000.0 limit
        // allow up to 1500.0.
        val overdraft = fromBankAccount.freeAmount + (fromBankAccount.overdraftLimit ?: 0.0)
        val isAmountBiggerThanAvailable = amount > overdraft
        val doesFromAccountHaveOverdraft = hasOverdraft(fromBankAccount)
        return when {
            isAmountBiggerThanAvailable && doesFromAccountHaveOverdraft -> TransferCheckResult.InsufficientFunds
            isAmountBiggerThanAvailable -> TransferCheckResult.InsufficientFunds
            else -> TransferCheckResult.Allowed
        }
    }

    fun validateTransfer(
        targetExchangeSumInRur: Double?,
        amount: Double,
        fromBankAccount: BankAccount,
        toBankAccount: BankAccount
    ): TransferCheckResult {
        // Any currency mismatch counts as an exchange, including a null currency on one side.
        val isExchange = fromBankAccount.currency != toBankAccount.currency
        val maxTransferAmount = getCurrencyLimit(fromBankAccount, toBankAccount)
        return when {
            isExchange ->
                checkExchangeLimit(
                    targetExchangeSumInRur,
                    amount,
                    fromBankAccount,
                    toBankAccount,
                    maxTransferAmount
                )
            // Same-currency transfers to an account with cards may draw on the source's overdraft;
            // all others must fit the free amount.
            toBankAccount.hasCards() ->
                checkOverdraftBalance(amount, fromBankAccount)
            else ->
                checkBalance(amount, fromBankAccount)
        }
    }
}
