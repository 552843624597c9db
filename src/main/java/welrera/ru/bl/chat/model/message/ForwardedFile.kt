/*
 * Names a file forwarded from a message in another task.
 */
package welrera.ru.bl.chat.model.message

data class ForwardedFile(
    val fileId: String,
    val fileName: String,
    val fromTaskId: String,
    val fromMessageId: String
)
