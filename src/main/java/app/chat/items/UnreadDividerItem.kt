/*
 * Unread messages divider row in which every instance matches every other and shares the fixed
 * unreadDividerId, so any two are treated as one row.
 */
package app.chat.items

import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewType

class UnreadDividerItem : ChatItem(MessageViewType.UnreadMessagesDivider) {

    override fun isSameItem(item: ChatItem): Boolean {
        return item is UnreadDividerItem
    }

    override fun copy(): ChatItem {
        return UnreadDividerItem()
    }

    override fun itemId(): Long {
        return unreadDividerId
    }
}
