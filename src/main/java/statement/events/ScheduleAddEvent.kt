/*
 * Builds the analytics descriptor sent when a statement is added to a schedule. Each read of
 * params turns the constructor values into display strings and returns a fresh map: format and
 * repeat type go through exhaustive when expressions, and the attachment flag and account count
 * become text.
 */
package statement.events

import app.analytics6.Descriptor
import app.statements.StatementFilter.RepeatType
import formats.StatementFormat

class ScheduleAddEvent(
    private val format: StatementFormat,
    private val withAttachments: Boolean,
    private val repeatType: RepeatType,
    private val accountCount: Int,
) : Descriptor {

    companion object {}

    override val params: HashMap<String, Any?>
        get() = run {
            val formatType = when (format) {
                StatementFormat.OneC -> "1C"
                StatementFormat.Pdf -> "PDF"
                StatementFormat.Xlsx -> "Excel"
                StatementFormat.Html -> "HTML"
            }

            // Each repeat type is reported as the last period it covers; for example, Monthly
            // gives Last Month.
            val period = when (repeatType) {
                RepeatType.Weekly -> "Last Week"
                RepeatType.Monthly -> "Last Month"
                RepeatType.Quarterly -> "Last Quarter"
                RepeatType.Daily -> "Last Day"
            }
            // Account is One only when exactly one account is counted, so 0 or 2 give All, and the
            // attachment flag becomes the text True or False.
            hashMapOf(
                "Format Type" to formatType,
                "Period" to period,
                "With Attachments" to ("True".takeIf { withAttachments } ?: "False"),
                "Account" to ("One".takeIf { accountCount == 1 } ?: "All")
            )
        }

    override val name: String
        get() = "Add To Schedule"

    override val prefix: String
        get() = "Statement"
}
