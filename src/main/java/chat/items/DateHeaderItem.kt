/*
 * Chat list header for one date: headers match when their dates are equal, and the id comes from
 * the date's hash.
 */
package chat.items

import java.util.Date
import ui.documents.ItemViewType

class DateHeaderItem(private val date: Date) : ChatItem(ItemViewType.DateHeader) {

    override fun isSameItem(item: ChatItem): Boolean {
        return item is DateHeaderItem && date == item.date
    }

    override fun getItemId(): Long {
        return date.hashCode().toLong()
    }

    fun getDate(): Date {
        return date
    }
}
