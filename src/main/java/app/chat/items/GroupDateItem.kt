/*
 * Date header row that is matched and identified by its date.
 */
package app.chat.items

import java.util.Date
import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewType

class GroupDateItem(val date: Date) : ChatItem(MessageViewType.GroupDate) {

    override fun isSameItem(item: ChatItem): Boolean {
        return item is GroupDateItem && date == item.date
    }

    override fun copy(): ChatItem {
        return GroupDateItem(date)
    }

    /**
     * Date.hashCode depends only on the millisecond value, so equal dates give equal ids.
     */
    override fun itemId(): Long {
        return date.hashCode().toLong()
    }
}
