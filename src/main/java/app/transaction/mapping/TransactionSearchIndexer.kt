package app.transaction.mapping

import app.payment.TransactionSign
import app.sytalio.PaymentDocument
import app.sbp.view.ElementTextFormatter
import welrera.ru.commonapp.utils.PaymentFormatter

/**
 * Builds the searchable purpose text. The incoming flag comes from a CREDIT sign, and the
 * own-account flag comes from isSigned.
 */
class TransactionSearchIndexer : ElementTextFormatter<PaymentDocument> {
  override fun format(element: PaymentDocument): CharSequence {
    return PaymentFormatter.paymentPurposeFor(
        incoming = element.paymentTypeInfo == TransactionSign.CREDIT,
        transactionType = element.amountValue,
        bik = element.bic,
        innOrAccount = element.recipientInn,
        partOfPurpose = element.transferInfo.value,
        ownAccount = element.isSigned,
        paymentStatus = element.status.value,
        originAccount = element.payerAccount,
        payDate = element.payDate
    )
  }
}
