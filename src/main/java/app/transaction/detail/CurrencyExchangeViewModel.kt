/*
 * Builds a display model for a currency exchange from a ShortTransactionInfo by splitting it into
 * a credit side and a debet side. The secondary constructor calls companion helpers that each
 * branch on whether the category is TransactionType.CREDIT. For a credit, the transaction's own
 * amount and account form the credit side, and the counterpart amount and obdator account form the
 * debet side; otherwise the two sides are swapped.
 */
package app.transaction.detail

import app.operation.OperationType
import app.payment.TransactionType
import documents.status.DocumentStatus
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.view.general.BankAccountViewModel
import welrera.ru.utils.Money
import java.util.Date

data class CurrencyExchangeViewModel(
    val state: DocumentStatus,
    val modificationDate: Date,
    val category: OperationType,
    val amountCredit: Money,
    val amountDebet: Money,
    val number: String,
    val date: Date,
    val bankAccountCredit: BankAccountViewModel,
    val bankAccountDebet: BankAccountViewModel,
    val id: String
) {
    /**
     * The modification date falls back to the document date when modDate is null.
     */
    constructor(transactionInfo: ShortTransactionInfo) : this(
        transactionInfo.status,
        transactionInfo.modDate ?: transactionInfo.date,
        operationType(transactionInfo),
        creditMoney(transactionInfo),
        debetMoney(transactionInfo),
        transactionInfo.docNumber,
        transactionInfo.date,
        creditBankAccount(transactionInfo),
        debetBankAccount(transactionInfo),
        transactionInfo.id
    )

    companion object {
        // Gives Purchase when direction and currency agree: a credit in RUR, or a non-credit in
        // another currency. For example, a CREDIT amount in USD gives credit true and rub false,
        // so Sell, while a DEBET amount in USD gives Purchase.
        private fun operationType(transactionInfo: ShortTransactionInfo): OperationType {
            val credit = transactionInfo.category == TransactionType.CREDIT
            val rub = transactionInfo.amount.currency.currencyCode == "RUR"
            val isExchangeToRub = credit && rub || !credit && !rub
            return if (isExchangeToRub) OperationType.Purchase else OperationType.Sell
        }

        private fun creditMoney(transactionInfo: ShortTransactionInfo): Money {
            return if (transactionInfo.category == TransactionType.CREDIT) {
                transactionInfo.amount
            } else {
                // The counterpart amount is expressed in obdatorCurrency and becomes 0.0 when
                // currencyTransferAmount is null.
                Money(
                    transactionInfo.currencyTransferAmount ?: 0.0,
                    transactionInfo.obdatorCurrency
                )
            }
        }

        private fun debetMoney(transactionInfo: ShortTransactionInfo): Money {
            return if (transactionInfo.category == TransactionType.CREDIT) {
                Money(
                    transactionInfo.currencyTransferAmount ?: 0.0,
                    transactionInfo.obdatorCurrency
                )
            } else {
                transactionInfo.amount
            }
        }

        // Null account fields become empty strings, so the view model always holds non-null text.
        private fun ownAccount(transactionInfo: ShortTransactionInfo): BankAccountViewModel {
            return BankAccountViewModel(
                transactionInfo.bankAccountId.orEmpty(),
                transactionInfo.bankAccountName.orEmpty(),
                transactionInfo.bankAccountNumber.orEmpty()
            )
        }

        // The fields become empty strings both when obdatorData itself is null and when a single
        // field of it is null.
        private fun obdatorAccount(transactionInfo: ShortTransactionInfo): BankAccountViewModel {
            val obdatorData = transactionInfo.obdatorData

            return BankAccountViewModel(
                obdatorData?.obdatorId.orEmpty(),
                obdatorData?.obdatorBankAccountName.orEmpty(),
                obdatorData?.obdatorBankAccountNumber.orEmpty()
            )
        }

        private fun creditBankAccount(transactionInfo: ShortTransactionInfo): BankAccountViewModel {
            return if (transactionInfo.category == TransactionType.CREDIT) {
                ownAccount(transactionInfo)
            } else {
                obdatorAccount(transactionInfo)
            }
        }

        private fun debetBankAccount(transactionInfo: ShortTransactionInfo): BankAccountViewModel {
            return if (transactionInfo.category == TransactionType.CREDIT) {
                obdatorAccount(transactionInfo)
            } else {
                ownAccount(transactionInfo)
            }
        }
    }
}
