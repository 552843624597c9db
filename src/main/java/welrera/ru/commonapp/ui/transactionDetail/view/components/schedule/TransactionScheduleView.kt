/*
 * A text view that renders the schedule line as a styled prefix followed by the schedule value. It
 * is visible only when a schedule exists and the document state is in `visibleStatuses`.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.schedule

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ResIdsTextual
import app.resources.ResourceIds2
import app.transaction.schedule.TransactionScheduleViewModel
import documents.status.DocumentStatus

class TransactionScheduleView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * These are the states that allow the schedule line; any other state hides it, even when a
     * schedule is present.
     */
    private var visibleStatuses = listOf(
        DocumentStatus.Scheduled,
        DocumentStatus.Executed,
        DocumentStatus.Canceled,
        DocumentStatus.RejectByBank,
        DocumentStatus.SendToBank,
        DocumentStatus.Pending,
        DocumentStatus.InSigning
    )

    private fun buildScheduleText(schedule: String): SpannableString {
        val prefixText = resources.getString(ResourceIds2.schedulePrefix)
        val fullText = SpannableString(prefixText + schedule.replace("\\u00A0", " "))
        // The prefix style covers the range [0, prefix length). For example, a prefix of 5
        // characters and a value of 10 characters gives 0..5 here and 5..15 below.
        fullText.setSpan(
            TextAppearanceSpan(context, ResIdsTextual.schedulePrefixAppearance),
            0,
            prefixText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        fullText.setSpan(
            TextAppearanceSpan(context, ResIdsTextual.scheduleValueAppearance),
            prefixText.length,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return fullText
    }

    fun bindViewModel(viewModel: TransactionScheduleViewModel) {
        // A null schedule leaves the old text in place; the visibility check below hides the view
        // in that case.
        viewModel.schedule?.let { schedule ->
            text = buildScheduleText(schedule)
        }
        visibility = if (viewModel.state in visibleStatuses && viewModel.schedule != null) {
            View.VISIBLE
        } else View.GONE
    }
}
