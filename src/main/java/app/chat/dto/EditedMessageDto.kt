/*
 * Gson model for a message edit or deletion event, tying a task, message and author to the new
 * text and its payload, controls and recommendations.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName
import task.dto.MessageControlsDto
import task.dto.MessagePayloadDto
import task.dto.RecommendationControlDto

/**
 * JSON key HistoryId fills messageId.
 */
data class EditedMessageDto(
	@SerializedName("TaskId")
	val taskId: String,
	@SerializedName("HistoryId")
	val messageId: String,
	@SerializedName("AuthorId")
	val authorId: String,
	@SerializedName("NewText")
	val newText: String?,
	@SerializedName("IsDeleted")
	val isDeleted: Boolean,
	@SerializedName("Payload")
	val payload: List<List<MessagePayloadDto>>?,
	@SerializedName("Controls")
	val controls: List<List<MessageControlsDto>>?,
	@SerializedName("Recommendations")
	val recommendations: RecommendationControlDto?
)
