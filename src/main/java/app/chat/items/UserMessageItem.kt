/*
 * User message row, where a tap asks the listener to show a context menu for this row.
 */
package app.chat.items

import welrera.ru.bl.chat.model.message.Message2
import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewType
import welrera.ru.commonapp.ui.chat.messages.viewModel.ChatMessagesEvent

class UserMessageItem(message: Message2, baseUrl: String, private val viewEventListener: (ChatMessagesEvent) -> Unit) : MessageItem(MessageViewType.UserMessage, message, baseUrl, viewEventListener) {

    fun onClick() {
        viewEventListener(ChatMessagesEvent.ShowContextMenu(this))
    }

    /**
     * The copy shares the message but resets expansion, selection, timestamp and view to their
     * defaults.
     */
    override fun copy(): ChatItem {
        return UserMessageItem(message, baseUrl, viewEventListener)
    }

}
