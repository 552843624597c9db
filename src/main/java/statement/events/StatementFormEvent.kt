/*
 * Builds the analytics descriptor for forming a statement. Each read of params maps the
 * constructor values to display values and returns a new map. The format and the date range type
 * pass through exhaustive when expressions, and the counts become Some, One or All.
 */
package statement.events

import app.analytics6.Descriptor
import formats.StatementFormat
import welrera.ru.utils.DateRange

class StatementFormEvent(
    private val format: StatementFormat,
    private val dateRange: DateRange,
    private val obdatorCount: Int,
    private val withAttachments: Boolean,
    private val accountCount: Int,
) : Descriptor {

    companion object {}

    override val params: HashMap<String, Any?>
        get() = run {
            // The when has no else branch, so a new StatementFormat value will not compile until
            // it gets a label here.
            val formatType = when (format) {
                StatementFormat.OneC -> "1C"
                StatementFormat.Pdf -> "PDF"
                StatementFormat.Xlsx -> "Excel"
                StatementFormat.Html -> "HTML"
            }

            // LAST_30_DAYS and TODAY both give an empty Period, so they report the same value;
            // CUSTOM reports Random Date.
            val period = when (dateRange.rangeType) {
                DateRange.RangeType.LAST_30_DAYS -> ""
                DateRange.RangeType.TODAY -> ""
                DateRange.RangeType.YESTERDAY -> "Yesterday"
                DateRange.RangeType.WEEK -> "Week"
                DateRange.RangeType.BEFORE_MONTH -> "Previous Month"
                DateRange.RangeType.MONTH -> "Month"
                DateRange.RangeType.BEFORE_QUARTER -> "Last Quarter"
                DateRange.RangeType.CURRENT_QUARTER -> "Current Quarter"
                DateRange.RangeType.YEAR -> "Year"
                DateRange.RangeType.CUSTOM -> "Random Date"
            }
            // Obdator is Some for any positive count and All for zero. Account is One only for
            // exactly one. For example, 0 or 3 accounts give All.
            hashMapOf(
                "Format Type" to formatType,
                "Period" to period,
                "Obdator" to ("Some".takeIf { obdatorCount > 0 } ?: "All"),
                "With Attachments" to withAttachments,
                "Account" to ("One".takeIf { accountCount == 1 } ?: "All")
            )
        }

    override val name: String
        get() = "Form"

    override val prefix: String
        get() = "Statement"
}
