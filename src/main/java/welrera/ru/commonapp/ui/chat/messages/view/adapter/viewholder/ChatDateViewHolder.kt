/*
 * Renders a date-group header row by casting the bound item to a date item and asking the injected
 * formatter for a label relative to now. The formatter also gets the localized words for today and
 * yesterday.
 */
package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

import android.view.View
import app.chat.items.ChatItem
import app.chat.items.GroupDateItem
import app.injection.support.DateLabelFormatter
import resources.Strings
import databinding.GroupDateBinding
import java.util.Calendar

class ChatDateViewHolder(override val containerView: View, private val dateFormatter: DateLabelFormatter) :
    BaseViewHolder(containerView) {

    private val binding = GroupDateBinding.bind(itemView)

    override fun bind(item: ChatItem) {
        super.bind(item)
        val dateItem = item as GroupDateItem
        val date = dateItem.date
        // A new Calendar is read on every bind, so a header rebound after midnight is labelled
        // against the new day.
        val today = Calendar.getInstance()
        with(binding) {
            label.text = dateFormatter.formatRelativeDate(
                date,
                today,
                containerView.resources.getString(Strings.group_date_today),
                containerView.resources.getString(Strings.group_date_yesterday),
            )
        }
    }
}
