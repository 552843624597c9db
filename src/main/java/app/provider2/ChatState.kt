/*
 * Immutable chat snapshot; an empty visibleTaskId means no task is visible.
 */
package app.provider2

import welrera.ru.bl.chat.model.message.Message2

data class ChatState(
    val visibleTaskId: String = "",
    val newMessageSent: Message2? = null
)
