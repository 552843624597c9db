/*
 * Flattens a ShortTransactionInfo into the fixed set of values the transaction detail screen
 * binds. The secondary constructor does the conversion. It builds a BankAccountViewModel from the
 * nullable account fields and a CounterpartyViewModel from the optional obdatorData. The remaining
 * values are copied as they are. TransactionDetailView then reads these fields to fill its child
 * views.
 */
package transaction.detail

import app.payment.TransactionSign
import documents.status.DocumentStatus
import java.util.Date
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dataModel.Warning
import welrera.ru.commonapp.ui.transactionDetail.view.general.BankAccountViewModel
import welrera.ru.commonapp.ui.transactionDetail.view.general.CounterpartyViewModel
import welrera.ru.utils.Money

/**
 * Only warnings and bankCode are nullable among the primary fields. A null warnings makes
 * TransactionDetailView skip the banner. For example, a transaction with no obdatorData and
 * category DEBET still gets a counterparty: every string field is empty, obdatorId is null and
 * isDebet is true.
 */
data class PayrollViewModel(
    val state: DocumentStatus,
    val modificationDate: Date,
    val amount: Money,
    val number: String,
    val date: Date,
    val bankAccount: BankAccountViewModel,
    val paymentPurpose: String,
    val id: String,
    val warnings: Warning?,
    val counterparty: CounterpartyViewModel,
    val bankCode: String?
) {
    /**
     * Missing bank account and counterparty fields become empty strings, but obdatorId stays
     * nullable. isPayer is true only for the DEBET category.
     */
    constructor(transactionInfo: ShortTransactionInfo) : this(
        transactionInfo.status,
        // Falls back to the document date when no modification date is set
        transactionInfo.modDate ?: transactionInfo.date,
        transactionInfo.amount,
        transactionInfo.docNumber,
        transactionInfo.date,
        BankAccountViewModel(
            transactionInfo.bankAccountId ?: "",
            transactionInfo.bankAccountName ?: "",
            transactionInfo.bankAccountNumber ?: ""
        ),
        transactionInfo.paymentPurpose,
        transactionInfo.id,
        transactionInfo.warnings,
        CounterpartyViewModel(
            transactionInfo.obdatorData?.obdatorInn ?: "",
            transactionInfo.obdatorData?.obdatorKpp ?: "",
            transactionInfo.obdatorData?.obdatorBankBic ?: "",
            transactionInfo.obdatorData?.obdatorBankAccountNumber ?: "",
            transactionInfo.obdatorData?.obdatorName ?: "",
            transactionInfo.obdatorData?.obdatorBankName ?: "",
            transactionInfo.obdatorData?.obdatorId,
            paymentType = transactionInfo.paymentType,
            bankSwift = transactionInfo.obdatorData?.obdatorBankSwift ?: "",
            isDebet = (transactionInfo.category == TransactionSign.DEBET)
        ),
        transactionInfo.bankCode
    )
}
