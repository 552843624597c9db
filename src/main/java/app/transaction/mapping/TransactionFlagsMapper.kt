/*
 * Shows the flag marker when payerInfo reports any of the four risk or recommendation checks; a
 * null payerInfo counts as no flag, so the marker stays hidden.
 */
package app.transaction.mapping

import app.sytalio.PaymentDocument
import app.sbp.view.VisibilityMapper
import app.sbp.view.VisibilityState

internal class TransactionFlagsMapper : VisibilityMapper<PaymentDocument> {

  override fun map(obj: PaymentDocument): VisibilityState {
    return VisibilityState(hasAnyFlag(obj))
  }

  private fun hasAnyFlag(document: PaymentDocument): Boolean {
    return document.payerInfo?.run {
      isRisky() ||
          isClarifyRisky() ||
          isRecommendation() ||
          isClarifyRecommendation()
    } ?: false
  }
}
