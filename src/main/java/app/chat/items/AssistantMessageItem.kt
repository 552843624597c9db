/*
 * Chat list row for an assistant message that adds clock-time formatting to the shared message
 * behaviour.
 */
package app.chat.items

import welrera.ru.bl.chat.model.message.Message2
import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewType
import welrera.ru.commonapp.ui.chat.messages.viewModel.ChatMessagesEvent
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class AssistantMessageItem(message: Message2, baseUrl: String, private val viewEventListener: (ChatMessagesEvent) -> Unit) : MessageItem(MessageViewType.AssistantMessage, message, baseUrl, viewEventListener) {

    /**
     * Builds a new formatter on each call with the device's default time zone and a 24-hour
     * pattern, so a message sent at 14:05 local time shows as "14:05".
     */
    fun formatTime(): String {
        val format = SimpleDateFormat("HH:mm", Locale.ROOT).also {
            it.timeZone = TimeZone.getDefault()
        }
        return format.format(message.time)
    }

    override fun copy(): ChatItem {
        return AssistantMessageItem(message, baseUrl, viewEventListener)
    }
}
