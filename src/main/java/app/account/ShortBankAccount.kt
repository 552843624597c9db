/*
 * Carries a compact summary of one bank account: its identifiers, name, short card number,
 * available sum and account-kind flags.
 */
package app.account

data class ShortBankAccount(
        val bankAccountId: String,
        val bankAccountNumber: String,
        val name: String,
        val shortCardNumber: String,
        val availableSum: Double,
        val isMainCheckingAccount: Boolean,
        val isNominal: Boolean,
        val isSelfEmployed: Boolean,
        val isPhysicalAccount: Boolean
)
