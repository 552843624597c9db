/*
 * User voice message row with the same context-menu tap behaviour as UserMessageItem.
 */
package app.chat.items

import welrera.ru.bl.chat.model.message.Message2
import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewType
import welrera.ru.commonapp.ui.chat.messages.viewModel.ChatMessagesEvent

class UserVoiceMessageItem(message: Message2, baseUrl: String, private val viewEventListener: (ChatMessagesEvent) -> Unit) : MessageItem(MessageViewType.UserVoiceMessage, message, baseUrl, viewEventListener) {

    fun onClick() {
        viewEventListener(ChatMessagesEvent.ShowContextMenu(this))
    }

    /**
     * Rebuilds the row from the message, baseUrl and listener only, so the view-state fields
     * return to their defaults.
     */
    override fun copy(): ChatItem {
        return UserVoiceMessageItem(message, baseUrl, viewEventListener)
    }
}
