/*
 * Metadata of one chat task element: ids, optional time, author with its type, and read flags;
 * defaults give an empty header typed AuthorType.UNKNOWN.
 */
package app.chat.model

import java.util.Date

data class TaskElementHeader(var id: String = "",
                             var taskId: String = "",
                             var time: Date? = null,
                             var readByClient: Boolean = false,
                             var author: MessageAuthor = MessageAuthor(),
                             var messageAuthorType: AuthorType = AuthorType.UNKNOWN,
                             var readByPerformer: Boolean = false)
