/*
 * Feeds a document's fields into PaymentFormatter.paymentPurposeFor and returns the result as the
 * element's text.
 */
package app.transaction.mapping

import app.payment.TransactionSign
import app.payments2.TransactionType
import app.sytalio.PaymentDocument
import app.sbp.view.ElementTextFormatter
import welrera.ru.commonapp.utils.PaymentFormatter

/**
 * Builds the searchable purpose text. The credit flag comes from a CREDIT sign, and hasParent
 * comes from isSigned.
 */
class TransactionSearchIndexer : ElementTextFormatter<PaymentDocument> {
  /**
   * Nulls are replaced before the call: a missing amountValue becomes TransactionType.None and
   * missing text fields become empty strings. The purpose comes from bic and the form number from
   * transferInfo; payerAccount and payDate go through unchanged.
   */
  override fun format(element: PaymentDocument): CharSequence {
    return PaymentFormatter.paymentPurposeFor(
        isCredit = element.paymentTypeInfo == TransactionSign.CREDIT,
        paymentType = element.amountValue ?: TransactionType.None,
        paymentPurpose = element.bic.orEmpty(),
        obdatorShortName = element.recipientInn.orEmpty(),
        formNumber = element.transferInfo?.value.orEmpty(),
        hasParent = element.isSigned,
        status = element.status.value,
        currFundTransferNotificationStatus = element.payerAccount,
        currFundTransferNotificationEndDate = element.payDate
    )
  }
}
