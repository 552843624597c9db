/*
 * Carries the selected account, bank, amount, nullable balance, commission, SBP connection flag
 * and operation id together.
 */
package welrera.ru.commonapp.ui.sbp.confirmation

import app.account.SelectableBankAccount

data class PaymentInfoMe2Me(
    val bankAccount: SelectableBankAccount,
    val bankName: String,
    val amount: String,
    val balance: Double?,
    val commission: String,
    val bankMemberId: String,
    val isSbpConnected: Boolean,
    val operationId: String
)
