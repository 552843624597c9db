/*
 * Row for a system message shown with chat labels.
 */
package app.chat.items

import app.chat.model.ChatLabels
import app.logging.warnThrowable
import welrera.ru.bl.chat.model.message.Message2
import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewType
import java.util.UUID

class SystemMessageItem(val message: Message2, val labels: ChatLabels) : ChatItem(MessageViewType.SystemMessage) {

    override fun isSameItem(item: ChatItem): Boolean {
        // Uses the message's equals, unlike MessageItem, which uses isSameAs.
        return item is SystemMessageItem && message == item.message
    }

    override fun copy(): ChatItem {
        return SystemMessageItem(message, labels)
    }

    override fun itemId(): Long {
        // Parses only message.id and clears the sign bit. If the id is not a UUID, the error is
        // logged and the message hash is used instead.
        return try {
            UUID.fromString(message.id).mostSignificantBits and 0x7fffffffffffffff
        } catch (t: Throwable) {
            warnThrowable(t)
            message.hashCode().toLong()
        }
    }
}
