/*
 * Describes an edit or deletion of one chat message in a task, with payloads and controls as lists
 * of lists and optional recommendations.
 */
package app.chat

import app.chat.model.MessageControls
import app.chat.model.MessagePayload
import app.chat.model.RecommendationControl

data class EditedMessage(
    val taskId: String,
    val messageId: String,
    val authorId: String,
    val newText: String?,
    val isDeleted: Boolean,
    val payloads: List<List<MessagePayload>>,
    val controls: List<List<MessageControls>>,
    val recommendations: RecommendationControl?,
)
