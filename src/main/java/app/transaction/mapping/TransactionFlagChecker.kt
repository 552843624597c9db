/*
 * A document filter that accepts a document exactly when its isSigned flag is set.
 */
package app.transaction.mapping

import app.sytalio.PaymentDocument
import app.sbp.view.TransactionFilter

internal class TransactionFlagChecker : TransactionFilter<PaymentDocument> {

  override fun matches(transaction: PaymentDocument): Boolean {
    return transaction.isSigned
  }
}
