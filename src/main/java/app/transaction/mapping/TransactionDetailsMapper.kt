/*
 * Maps a document to the counterparty block. The short name comes from recipientInn and the name
 * from recipientAccount, each empty when null, and the block shows only when isExpandable allows
 * it.
 */
package app.transaction.mapping

import app.sytalio.PaymentDocument
import app.payments2.TransactionType
import app.payments2.TransferKind
import app.sbp.view.ObdatorMapper
import app.sbp.view.ObdatorViewParams

/**
 * Builds the counterparty block for a document. isSbpB2cTransfer is true only for the SbpB2C
 * transfer kind.
 */
internal class TransactionDetailsMapper : ObdatorMapper<PaymentDocument> {

  override fun map(obj: PaymentDocument): ObdatorViewParams {
    return ObdatorViewParams(
        isVisible = isExpandable(obj),
        isSbpB2cTransfer = obj.attachments == TransferKind.SbpB2C,
        obdatorShortName = obj.recipientInn.orEmpty(),
        obdatorName = obj.recipientAccount.orEmpty()
    )
  }

  /**
   * The block is hidden for tax, payroll commission, own-account transfer, currency exchange and
   * card payment types. It is also hidden for an unsigned EmployeePayroll document and whenever
   * recipientInn is null or empty. A null amountValue matches none of the listed types.
   */
  private fun isExpandable(document: PaymentDocument): Boolean {
    return document.amountValue != TransactionType.TaxUSN &&
        document.amountValue != TransactionType.PayrollBankCommission &&
        document.amountValue != TransactionType.TransferBetweenOwnAccounts &&
        document.amountValue != TransactionType.CurrencyExchange &&
        document.amountValue != TransactionType.PaymentByCard &&
        isRootPayrollTransaction(document).not() &&
        !document.recipientInn.isNullOrEmpty()
  }

  private fun isRootPayrollTransaction(document: PaymentDocument): Boolean {
    return document.amountValue == TransactionType.EmployeePayroll && !document.isSigned
  }
}
