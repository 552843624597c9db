package welrera.ru.bl.chat.messages

import app.chat.model.RecommendationControl

/**
 * Recommended answers offered under a message of the chat, with the id of that message.
 */
data class RecommendationsInfo(
    val messageId: String,
    val recommendations: RecommendationControl
)
