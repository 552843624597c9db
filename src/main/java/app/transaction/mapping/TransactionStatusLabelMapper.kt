/*
 * Turns a document's status into a coloured text label for the transaction list. Most statuses map
 * to a fixed resource string and a colour. Canceled picks its text from the document's comment,
 * and Scheduled adds a date built from updateDate through the WorkdayCalendar. The colours group
 * the statuses: success for finished ones, failed for rejected or stopped ones, and waiting,
 * in-progress, pending or neutral for the rest.
 */
package app.transaction.mapping

import android.content.res.Resources
import app.sytalio.PaymentDocument
import app.resources.ColorRes2
import app.resources.ResourceIds2
import app.sbp.view.TextLabel
import app.sbp.view.TextLabelMapper
import app.sbp.view.WorkdayCalendar
import documents.status.DocumentStatus
import id.ImportSource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Resources supplies every label string. The calendar defaults to DefaultCalendarProvider and can
 * be passed in so that the date checks use another clock.
 */
internal class TransactionStatusLabelMapper(
  private val resources: Resources,
  private val calendar: WorkdayCalendar = DefaultCalendarProvider()
) : TextLabelMapper<PaymentDocument> {

  override fun map(obj: PaymentDocument): TextLabel = getStatusLabel(obj)

  private fun getStatusLabel(document: PaymentDocument): TextLabel {
    // The when is an expression with no else branch, so it must name every DocumentStatus value;
    // adding a status means adding a branch here, or the code stops compiling.
    return when (document.status) {
      DocumentStatus.Draft -> TextLabel(resources.getString(ResourceIds2.statusDraft), ColorRes2.statusNeutral)
      DocumentStatus.InSigning -> TextLabel(resources.getString(ResourceIds2.statusInSigning), ColorRes2.statusWaiting)
      DocumentStatus.SendToBank -> TextLabel(resources.getString(ResourceIds2.statusSendToBank), ColorRes2.statusInProgress)
      DocumentStatus.Executed -> TextLabel(resources.getString(ResourceIds2.statusExecuted), ColorRes2.statusSuccess)
      // Bank rejection and general rejection share one label and one colour.
      DocumentStatus.RejectByBank, DocumentStatus.Rejected ->
        TextLabel(resources.getString(ResourceIds2.statusRejected), ColorRes2.statusFailed)
      // The comment field is read here as an import source; a null comment becomes empty and so
      // gives the plain canceled text.
      DocumentStatus.Canceled -> TextLabel(getImportedFromText(document.comment.orEmpty()), ColorRes2.statusFailed)
      DocumentStatus.Received -> TextLabel(resources.getString(ResourceIds2.statusReceived), ColorRes2.statusSuccess)
      DocumentStatus.Postponed -> TextLabel(resources.getString(ResourceIds2.statusPostponed), ColorRes2.statusWaiting)
      DocumentStatus.CardIncomingInProgress -> TextLabel(resources.getString(ResourceIds2.statusCardIncomingInProgress), ColorRes2.statusInProgress)
      DocumentStatus.CardInProgress -> TextLabel(resources.getString(ResourceIds2.statusCardInProgress), ColorRes2.statusInProgress)
      DocumentStatus.PartiallyExecuted -> TextLabel(resources.getString(ResourceIds2.statusPartiallyExecuted), ColorRes2.statusInProgress)
      // Both bill kinds show the same billed label.
      DocumentStatus.Billed, DocumentStatus.B2bInvoiceBilled ->
        TextLabel(resources.getString(ResourceIds2.statusBilled), ColorRes2.statusInProgress)
      DocumentStatus.ForPayment -> TextLabel(resources.getString(ResourceIds2.statusForPayment), ColorRes2.statusWaiting)
      DocumentStatus.Paid, DocumentStatus.PayReceived -> TextLabel(resources.getString(ResourceIds2.statusPaid), ColorRes2.statusSuccess)
      DocumentStatus.Annulled -> TextLabel(resources.getString(ResourceIds2.statusAnnulled), ColorRes2.statusFailed)
      DocumentStatus.Exposed -> TextLabel(resources.getString(ResourceIds2.statusExposed), ColorRes2.statusInProgress)
      DocumentStatus.BillCancelled -> TextLabel(resources.getString(ResourceIds2.statusBillCancelled), ColorRes2.statusFailed)
      DocumentStatus.ClarifyRequiredOutcome, DocumentStatus.ClarifyRequiredIncome ->
        TextLabel(resources.getString(ResourceIds2.statusClarifyRequired), ColorRes2.statusFailed)
      // The date is appended after a space; with a null updateDate the label ends in that space
      // and shows no date.
      DocumentStatus.Scheduled ->
        TextLabel(resources.getString(ResourceIds2.statusScheduled) + " " + formatDateText(document), ColorRes2.statusInProgress)
      DocumentStatus.Signed -> TextLabel(resources.getString(ResourceIds2.statusSigned), ColorRes2.statusWaiting)
      DocumentStatus.Deleted -> TextLabel(resources.getString(ResourceIds2.statusDeleted), ColorRes2.statusNeutral)
      DocumentStatus.WaitingForDocs -> TextLabel(resources.getString(ResourceIds2.statusWaitingForDocs), ColorRes2.statusWaiting)
      DocumentStatus.DocsProcessed -> TextLabel(resources.getString(ResourceIds2.statusDocsProcessed), ColorRes2.statusInProgress)
      DocumentStatus.Pending -> TextLabel(resources.getString(ResourceIds2.statusPending), ColorRes2.statusPending)
      DocumentStatus.UnderControl -> TextLabel(resources.getString(ResourceIds2.statusUnderControl), ColorRes2.statusWaiting)
      DocumentStatus.RejectByBeneficiary -> TextLabel(resources.getString(ResourceIds2.statusRejectedByBeneficiary), ColorRes2.statusFailed)
      DocumentStatus.NonResidentCurrencyControl ->
        TextLabel(resources.getString(ResourceIds2.statusNonResidentCurrencyControl), ColorRes2.statusInProgress)
      DocumentStatus.UNKNOWN -> TextLabel(resources.getString(ResourceIds2.statusUnknown), ColorRes2.statusNeutral)
    }
  }

  /**
   * Chooses the single-window text only for the SingleWindowAuto source; anything else, including
   * an empty string, gives the plain canceled text.
   */
  private fun getImportedFromText(importedFrom: String): String {
    return if (isSingleWindowAuto(importedFrom)) {
      resources.getString(ResourceIds2.statusCanceledSingleWindow)
    } else {
      resources.getString(ResourceIds2.statusCanceled)
    }
  }

  private fun isSingleWindowAuto(importedFrom: String): Boolean {
    // An exact, case-sensitive match against the enum constant's name, "SingleWindowAuto".
    return importedFrom == ImportSource.SingleWindowAuto.name
  }

  /**
   * There are no today or yesterday cases here, unlike RelativeDateFormatter. With the default
   * calendar, a date in the current year shows day and month, and any other year adds the year.
   */
  private fun formatDateText(document: PaymentDocument): String {
    return document.updateDate?.let { date ->
      val dateCalendar = calendar.toCalendar(date)
      when {
        calendar.isWorkingDay(dateCalendar) -> dateCalendar.formatWithPattern("d MMMM")
        else -> dateCalendar.formatWithPattern("d MMMM yyyy")
      }
    }.orEmpty()
  }

  /**
   * A new SimpleDateFormat is made on each call, since that class keeps mutable state and is not
   * thread-safe. The Russian locale gives Russian month names, and the device time zone is set
   * explicitly.
   */
  private fun Calendar.formatWithPattern(format: String): String {
    return SimpleDateFormat(format, Locale("Ru", "ru")).apply {
      timeZone = TimeZone.getDefault()
    }.format(time)
  }
}
