/*
 * Holds one search hit and converts it into a Task2 carrying a single Message2, so a hit can be
 * shown with the chat's task and message types.
 */
package welrera.ru.bl.chat.search

import app.chat.model.DialogType
import app.chat.model.TaskElementContent
import app.task.Task2
import welrera.ru.bl.chat.model.message.Message2

data class SearchResult(
    val header: SearchResultHeader,
    val content: TaskElementContent,
    val details: SearchResultDetails
){

    fun toChatMessage(): Task2 {
        val message = Message2(
            id = header.messageId,
            readByClient = header.readByClient,
            author = header.author,
            messageAuthorType = header.messageAuthorType,
            text = content.text,
            payloads = content.messagePayloads
        )

        val task = Task2(
            id = header.taskId,
            messages = listOf(message),
            unreadMessagesByClientCount = details.unreadMessagesByClientCount?: 0,
            topic = details.topic,
            displayStatusName = DialogType.findByType(details.displayStatusName.trim()),
            performer = details.performer
        )

        // A null isClosed is treated as open.
        task.setClosed(details.isClosed == true)
        return task
    }
}
