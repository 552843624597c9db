package app.chat.model

/**
 * Names the task and message an attachment is forwarded from.
 */
data class AttachmentForwardedFrom(
    val taskId: String,
    val messageId: String
)
