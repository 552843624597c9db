package app.chat.model

/**
 * One styled or actionable part of a message text: characters from start to start + length.
 */
data class MessagePayload(
    val type: PayloadType,
    val start: Int,
    val length: Int,
    val data: Any?
) {
    val end: Int
        get() = start + length
}
