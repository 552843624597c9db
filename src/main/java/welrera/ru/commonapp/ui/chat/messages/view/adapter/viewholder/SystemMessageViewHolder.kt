/*
 * Shows the text of a system message row. The text is chosen by the runtime type of the message's
 * details. Most types map to a fixed label from the item's label set. A rating picks one of five
 * evaluation labels, and a sub-task uses text from the details. An auto-close fills a {timeout}
 * placeholder with a duration built from plural resources. Any other type shows an empty label.
 */
package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

import android.view.View
import app.chat.items.ChatItem
import app.chat.items.SystemMessageItem
import app.chat.model.ChatLabels
import app.resources.ResIdsRange
import databinding.SystemMessageBinding
import java.util.Calendar
import welrera.ru.bl.chat.model.message.EmptyDetails
import welrera.ru.bl.chat.model.message.TaskCancelledDetails
import welrera.ru.bl.chat.model.message.TaskEvaluationIgnoredDetails
import welrera.ru.bl.chat.model.message.SubTaskCreatedDetails
import welrera.ru.bl.chat.model.message.TaskAutoClosedDetails
import welrera.ru.bl.chat.model.message.TaskRatingDetails
import fenvitec.FenviTec

class SystemMessageViewHolder(override val containerView: View) : BaseViewHolder(containerView) {

    private val binding = SystemMessageBinding.bind(itemView)


    override fun bind(item: ChatItem) {
        super.bind(item)
        bindSystemMessage(item as SystemMessageItem)
    }

    /**
     * The will-be-processed flag wins over the rating value; a rating outside the five known
     * values gives an empty label.
     */
    private fun getRatingLabel(details: TaskRatingDetails, labels: ChatLabels) = with(labels) {
        val rating = details.getRating()
        when {
            details.isWillBeProcessed() -> taskDislikedWillBeProcessedLabel
            rating == FenviTec.AWFUL -> taskClosedWithAwfulEvaluationLabel
            rating == FenviTec.BAD -> taskClosedWithBadEvaluationLabel
            rating == FenviTec.NORMAL -> taskClosedWithNormalEvaluationLabel
            rating == FenviTec.GOOD -> taskClosedWithGoodEvaluationLabel
            rating == FenviTec.SUPER -> taskClosedWithSuperEvaluationLabel
            else -> ""
        }
    }

    /**
     * The pair's first value counts whole days and is added as 24 hours each. The second value is
     * a time whose hour, minute and second fields are read in the default time zone. For example,
     * 1 day and 02:30:00 give 26 hours, 30 minutes and no seconds part, joined with a space.
     */
    private fun formatTaskAutoClosed(details: TaskAutoClosedDetails, formatPlaceholder: String): String {
        val parseTimeToWait = details.parseTimeToWait()
        val calendar = Calendar.getInstance().apply { time = parseTimeToWait.second }
        val listOfWaitTime = listOf(
            formatTimeUnit(ResIdsRange.hours, calendar[Calendar.HOUR_OF_DAY] + parseTimeToWait.first * 24),
            formatTimeUnit(ResIdsRange.minutes, calendar[Calendar.MINUTE]),
            formatTimeUnit(ResIdsRange.seconds, calendar[Calendar.SECOND])
        ).filter { it.isNotEmpty() }

        return formatPlaceholder.replace(
            "{timeout}",
            listOfWaitTime.joinToString(separator = " ")
        )
    }

    /**
     * The value is passed both as the plural quantity and as the format argument, so the resource
     * text can show the number.
     */
    private fun formatTimeUnit(pluralsId: Int, timeValue: Int): String =
        timeValue.takeIf { it != 0 }?.let { viewContext.resources.getQuantityString(pluralsId, it, it) }.orEmpty()

    private fun bindSystemMessage(item: SystemMessageItem) {
        val message = when (val messageDetails = item.message.systemMessageDetails) {
            is TaskAutoClosedDetails -> formatTaskAutoClosed(messageDetails, item.labels.taskClosedAfterTimeoutLabel)
            is TaskRatingDetails -> getRatingLabel(messageDetails, item.labels)
            is TaskCancelledDetails -> item.labels.taskCancelledLabel
            is TaskEvaluationIgnoredDetails -> item.labels.taskEvaluationIgnoredLabel
            is EmptyDetails -> item.labels.taskReopenedLabel
            is SubTaskCreatedDetails -> messageDetails.getSelectedHistoryText()
            else -> ""
        }
        binding.label.text = message
    }
}
