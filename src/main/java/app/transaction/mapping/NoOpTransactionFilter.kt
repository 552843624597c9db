/*
 * A document filter that rejects every document, whatever its fields hold.
 */
package app.transaction.mapping

import app.sytalio.PaymentDocument
import app.sbp.view.TransactionFilter

internal class NoOpTransactionFilter : TransactionFilter<PaymentDocument> {

  override fun matches(transaction: PaymentDocument): Boolean {
    return false
  }
}
