/*
 * Callback through which picker rows report the tapped bank account.
 */
package bankaccount.picker

interface BankAccountClickListener {
    fun onBankAccountClicked(bankAccount: BankAccountViewModel)
}
