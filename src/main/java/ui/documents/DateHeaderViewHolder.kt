/*
 * Shows a date header row, labelling the item's date relative to now with localized today and
 * yesterday strings.
 */
package ui.documents

import android.view.View
import app.injection.support.DateLabelFormatter
import app.resources.ResourceIds2
import app.ui.binding.LabelBinding5
import chat.items.ChatItem
import chat.items.DateHeaderItem
import java.util.Calendar

class DateHeaderViewHolder(
    val containerView: View,
    private val dateFormatter: DateLabelFormatter
) : BaseViewHolder(containerView) {

    private val binding = LabelBinding5.bind(containerView)

    override fun bind4(item: ChatItem) {
        super.bind4(item)
        // Throws ClassCastException for any non-header item; the current Calendar is read on each
        // bind, so the label reflects when the row was bound.
        val dih = (item as DateHeaderItem)
        binding.labelValue.text = dateFormatter.formatRelativeDate(
            dih.getDate(),
            Calendar.getInstance(),
            containerView.resources.getString(ResourceIds2.dateToday),
            containerView.resources.getString(ResourceIds2.dateYesterday)
        )
    }
}
