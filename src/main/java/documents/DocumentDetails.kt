/*
 * Metadata for one attachment; only topic and fileExtension may be null.
 */
package documents

import app.chat.model.TaskTopic

data class DocumentDetails(
    val topic: TaskTopic?,
    val messageId: String,
    val size: Long,
    val isThumbnailAvailable: Boolean,
    val type: AttachmentType,
    val fileExtension: String?,
)
