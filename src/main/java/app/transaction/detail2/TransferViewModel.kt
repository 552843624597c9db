/*
 * Holds the fields shown on the transfer detail card and maps a ShortTransactionInfo into them.
 * The secondary constructor copies one amount into both the credit and debit amounts. It uses the
 * document date when modDate is null. It picks the two accounts by the transaction's category:
 * with CREDIT, the transaction's own account is the credit side and the obdatorData account is the
 * debit side; with any other category the sides swap.
 */
package app.transaction.detail2

import app.payment.TransactionSign
import documents.status.DocumentStatus
import java.util.Date
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dataModel.Warning
import welrera.ru.commonapp.ui.transactionDetail.view.general.BankAccountViewModel
import welrera.ru.utils.Money

data class TransferViewModel(
    val state: DocumentStatus,
    val modificationDate: Date,
    val amountCredit: Money,
    val amountDebet: Money,
    val number: String,
    val date: Date,
    val bankAccountCredit: BankAccountViewModel,
    val bankAccountDebet: BankAccountViewModel,
    val paymentPurpose: String,
    val id: String,
    val warnings: Warning?,
) {
    constructor(transactionInfo: ShortTransactionInfo) : this(
        state = transactionInfo.status,
        modificationDate = transactionInfo.modDate ?: transactionInfo.date,
        amountCredit = transactionInfo.amount,
        amountDebet = transactionInfo.amount,
        number = transactionInfo.docNumber,
        date = transactionInfo.date,
        bankAccountCredit = bankAccountCredit(transactionInfo),
        bankAccountDebet = bankAccountDebet(transactionInfo),
        paymentPurpose = transactionInfo.paymentPurpose,
        id = transactionInfo.id,
        warnings = transactionInfo.warnings
    )

    companion object {
        // This helper and bankAccountDebet mirror each other. For any category, one side gets the
        // own account and the other gets the obdatorData account. Changing one without the other
        // would show the same account on both rows.
        private fun bankAccountCredit(info: ShortTransactionInfo): BankAccountViewModel {
            return if (info.category == TransactionSign.CREDIT) {
                BankAccountViewModel(
                    id = info.bankAccountId ?: "",
                    name = info.bankAccountName ?: "",
                    number = info.bankAccountNumber ?: ""
                )
            } else {
                // A null obdatorData gives an account whose id, name and number are all empty
                // strings.
                val obdator = info.obdatorData
                BankAccountViewModel(
                    id = obdator?.obdatorId ?: "",
                    name = obdator?.obdatorBankAccountName ?: "",
                    number = obdator?.obdatorBankAccountNumber ?: ""
                )
            }
        }

        private fun bankAccountDebet(info: ShortTransactionInfo): BankAccountViewModel {
            // Same test as bankAccountCredit with the branches reversed, so CREDIT puts the
            // obdatorData account on the debit side.
            return if (info.category == TransactionSign.CREDIT) {
                val obdator = info.obdatorData
                BankAccountViewModel(
                    id = obdator?.obdatorId ?: "",
                    name = obdator?.obdatorBankAccountName ?: "",
                    number = obdator?.obdatorBankAccountNumber ?: ""
                )
            } else {
                BankAccountViewModel(
                    id = info.bankAccountId ?: "",
                    name = info.bankAccountName ?: "",
                    number = info.bankAccountNumber ?: ""
                )
            }
        }
    }
}
