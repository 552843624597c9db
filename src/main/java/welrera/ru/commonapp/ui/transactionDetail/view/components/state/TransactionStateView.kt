/*
 * Shows a transaction's status as text whose colour and trailing date depend on the document
 * status. bind sets the colour first and then the text; the two steps share only the model. The
 * text comes from TransactionTextFormatter, and the modification date is appended in a format
 * chosen by the status, or left out.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.state

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.formatting.DateUtils
import app.model.transaction.TransactionStateViewModel
import app.resources.ColorRes
import app.sbp.view.WorkdayCalendar
import app.transaction.mapping.DefaultCalendarProvider
import documents.status.DocumentStatus
import welrera.ru.commonapp.utils.TransactionTextFormatter

/**
 * Текстовый блок статуса транзакции с цветом под статус и датой.
 */
internal class TransactionStateView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    fun bind(transaction: TransactionStateViewModel) {
        applyStatusColor(transaction)
        applyStatusText(transaction)
    }

    private fun applyStatusColor(transaction: TransactionStateViewModel) {
        // Each status falls into one colour group, and any status not listed gets statusDefault.
        // For example, Draft is not listed, so it is drawn in the default colour.
        val colorRes = when (transaction.state) {
            DocumentStatus.Executed,
            DocumentStatus.Received,
            DocumentStatus.Paid,
            DocumentStatus.PayReceived,
            DocumentStatus.B2bInvoiceBilled -> ColorRes.statusSuccess

            DocumentStatus.Canceled,
            DocumentStatus.Rejected,
            DocumentStatus.RejectByBank,
            DocumentStatus.RejectByBeneficiary,
            DocumentStatus.ClarifyRequiredOutcome,
            DocumentStatus.ClarifyRequiredIncome,
            DocumentStatus.Annulled,
            DocumentStatus.BillCancelled -> ColorRes.statusError

            DocumentStatus.Signed,
            DocumentStatus.UnderControl,
            DocumentStatus.InSigning,
            DocumentStatus.Postponed,
            DocumentStatus.WaitingForDocs,
            DocumentStatus.ForPayment -> ColorRes.statusWaiting

            DocumentStatus.Pending -> ColorRes.statusPending

            DocumentStatus.SendToBank,
            DocumentStatus.PartiallyExecuted,
            DocumentStatus.CardInProgress,
            DocumentStatus.CardIncomingInProgress,
            DocumentStatus.NonResidentCurrencyControl,
            DocumentStatus.DocsProcessed,
            DocumentStatus.Scheduled,
            DocumentStatus.Billed,
            DocumentStatus.Exposed -> ColorRes.statusProcessing

            else -> ColorRes.statusDefault
        }
        // colorRes is a resource id, so it is resolved against the current context before being
        // set.
        setTextColor(ContextCompat.getColor(context, colorRes))
    }

    private fun applyStatusText(transaction: TransactionStateViewModel) {
        // The formatter receives the enum name and importedFrom, so the same state can produce
        // different text depending on the document's import source.
        var text = TransactionTextFormatter.statusText(
            transaction.state.name,
            transaction.importedFrom
        )
        // A new calendar provider is created on every bind and is used only to turn
        // modificationDate into a Calendar for the working-day check.
        val calendarService: WorkdayCalendar = DefaultCalendarProvider()
        val calendar = calendarService.toCalendar(transaction.modificationDate)
        val scheduledDateNotTime = listOf(
            DocumentStatus.InSigning,
            DocumentStatus.Postponed,
            DocumentStatus.Draft,
            DocumentStatus.WaitingForDocs,
            DocumentStatus.DocsProcessed
        )
        val scheduledDateNotHoliday = listOf(DocumentStatus.B2bInvoiceBilled)
        // The branches run in order and the first match wins. Scheduled on a working day shows day
        // and month only. Scheduled on a non-working day, and B2bInvoiceBilled, show day, month
        // and year. Any other state outside scheduledDateNotTime, such as Executed, also gets the
        // time.
        when {
            transaction.state == DocumentStatus.Scheduled &&
                calendarService.isWorkingDay(calendar) -> text += " ${DateUtils.formatRu(transaction.modificationDate, "d MMMM")}"
            scheduledDateNotHoliday.contains(transaction.state) -> text += " ${DateUtils.formatRu(transaction.modificationDate, "d MMMM yyyy")}"
            transaction.state == DocumentStatus.Scheduled -> text += " ${DateUtils.formatRu(transaction.modificationDate, "d MMMM yyyy")}"
            !scheduledDateNotTime.contains(transaction.state) -> text += " ${DateUtils.formatRu(transaction.modificationDate, "d MMMM yyyy, HH:mm")}"
        }
        setText(text)
    }
}
