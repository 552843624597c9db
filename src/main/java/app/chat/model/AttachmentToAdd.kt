package app.chat.model

/**
 * A file to attach to an outgoing message: an uploaded file id, or a file forwarded from another
 * message.
 */
data class AttachmentToAdd(
    val fileId: String,
    val forwardedFrom: AttachmentForwardedFrom? = null
)
