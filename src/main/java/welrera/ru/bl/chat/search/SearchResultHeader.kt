/*
 * Identifies one search hit by message and task ids, with its author, time and read flag.
 */
package welrera.ru.bl.chat.search

import app.chat.model.AuthorType
import app.chat.model.MessageAuthor
import java.util.Date

/**
 * Every field has a default; time is the only nullable one, and author falls back to
 * MessageAuthor().
 */
data class SearchResultHeader(
    val messageId: String = "",
    val taskId: String = "",
    val time: Date? = null,
    val author: MessageAuthor = MessageAuthor(),
    val readByClient: Boolean = false,
    val serviceRequests: List<String> = emptyList(),
    val messageAuthorType: AuthorType = AuthorType.UNKNOWN
)
