/*
 * Typing indicator row in which every instance matches every other and shares the fixed
 * typingIndicatorId, so any two are treated as one row.
 */
package app.chat.items

import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewType

class TypingIndicatorItem : ChatItem(MessageViewType.AssistantTypingIndicator) {

    override fun isSameItem(item: ChatItem): Boolean {
        return item is TypingIndicatorItem
    }

    override fun copy(): ChatItem {
        return TypingIndicatorItem()
    }

    override fun itemId(): Long {
        return typingIndicatorId
    }
}
