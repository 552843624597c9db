/*
 * Write side of chat state, adding mutations to the read-only provider.
 */
package app.provider2

import welrera.ru.bl.chat.model.message.Message2

interface ChatStateController : ChatStateProvider {
    fun addMessage(message: Message2)
    fun setVisibleTask(taskId: String)
    fun clearVisibleTask()
}
