/*
 * Maps a document to the amount label of a list row, both text and colour. Transfers between own
 * accounts get unsigned text with a currency symbol and the default colour. Other documents get
 * signed text and a colour from their status and sign. The class is open and its text helpers are
 * public, so ExecutedStatusItemMapper reuses getAmountText.
 */
package app.transaction.mapping

import app.payment.TransactionSign
import app.sytalio.PaymentDocument
import app.payments2.TransactionType
import app.resources.ColorRes2
import app.sbp.view.AmountLabel
import app.sbp.view.AmountMapper
import documents.status.DocumentStatus
import welrera.ru.utils.MoneyFormatter

internal open class TransactionItemMapper : AmountMapper<PaymentDocument> {

  override fun map(obj: PaymentDocument): AmountLabel = buildItem(obj)

  private fun buildItem(document: PaymentDocument): AmountLabel {
    val title = getTitle(document)

    // The own-account transfer is checked before the status, so it stays neutral even when
    // executed. Settled statuses then split by sign, e.g. a Paid CREDIT document gets the credit
    // colour.
    val color = when (document.amountValue) {
      TransactionType.TransferBetweenOwnAccounts -> ColorRes2.amountDefault
      else -> when (document.status) {
        DocumentStatus.Executed,
        DocumentStatus.PartiallyExecuted,
        DocumentStatus.Received,
        DocumentStatus.PayReceived,
        DocumentStatus.Paid ->
          if (document.paymentTypeInfo == TransactionSign.CREDIT) ColorRes2.amountCredit else ColorRes2.amountDebit
        else -> ColorRes2.amountDefault
      }
    }
    return AmountLabel(title, color)
  }

  fun getTitle(document: PaymentDocument): String {
    return if (document.amountValue == TransactionType.TransferBetweenOwnAccounts) {
      getOwnAccountAmountText(document)
    } else {
      getAmountText(document)
    }
  }

  fun getAmountText(document: PaymentDocument): String {
    return MoneyFormatter.formatWithLabel(
        document.amountInfo?.doubleValue,
        document.amountInfo?.currency?.currencyCode,
        document.paymentTypeInfo.sign,
        true
    )
  }

  fun getOwnAccountAmountText(document: PaymentDocument): String {
    return MoneyFormatter.formatWithCurrencySymbol(
        document.amountInfo?.doubleValue,
        document.amountInfo?.currency?.currencyCode,
        true
    )
  }
}
