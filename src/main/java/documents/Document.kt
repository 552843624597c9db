/*
 * Bundles a chat task element's header and content with document details.
 */
package documents

import app.chat.model.TaskElementContent
import app.chat.model.TaskElementHeader

data class Document(
    val header: TaskElementHeader,
    val content: TaskElementContent,
    val details: DocumentDetails,
)
