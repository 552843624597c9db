/*
 * Footer button row whose click asks the listener to cancel the task, passing the row itself.
 */
package app.chat.items

import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewType
import welrera.ru.commonapp.ui.chat.messages.viewModel.ChatMessagesEvent

class FooterButtonItem(val label: String, private val messageViewEventListener: (ChatMessagesEvent) -> Unit) : ChatItem(MessageViewType.FooterButton) {

    /**
     * Matches any footer button with the same label, and the id is always the fixed
     * footerButtonId, so a changed label keeps the same id.
     */
    override fun isSameItem(item: ChatItem): Boolean {
        return item is FooterButtonItem && label == item.label
    }

    override fun copy(): ChatItem {
        return FooterButtonItem(label, messageViewEventListener)
    }

    override fun itemId(): Long {
        return footerButtonId
    }

    fun onClick() {
        messageViewEventListener(ChatMessagesEvent.CancelTask(item = this))
    }
}
