/*
 * Maps a document to an amount label that always uses the parent's signed amount text, own-account
 * transfers included. Settled statuses such as Executed or Paid take the credit colour for a
 * CREDIT sign and the debit colour otherwise; other statuses take the default colour.
 */
package app.transaction.mapping

import app.payment.TransactionSign
import app.sytalio.PaymentDocument
import app.resources.ColorRes2
import app.sbp.view.AmountLabel
import documents.status.DocumentStatus

internal class ExecutedStatusItemMapper : TransactionItemMapper() {

  override fun map(obj: PaymentDocument): AmountLabel = buildItem(obj)

  private fun buildItem(document: PaymentDocument): AmountLabel {
    val amountText = getAmountText(document)
    val color = when (document.status) {
      DocumentStatus.Executed,
      DocumentStatus.PartiallyExecuted,
      DocumentStatus.Received,
      DocumentStatus.PayReceived,
      DocumentStatus.Paid ->
        if (document.paymentTypeInfo == TransactionSign.CREDIT) ColorRes2.amountCredit else ColorRes2.amountDebit
      else -> ColorRes2.amountDefault
    }
    return AmountLabel(amountText, color)
  }
}
