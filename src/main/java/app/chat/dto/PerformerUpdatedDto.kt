/*
 * Gson model pairing a task id with its performer, which may be null.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName
import task.dto.PerformerDto

data class PerformerUpdatedDto(
	@SerializedName("TaskId")
	val taskId: String,
	@SerializedName("Performer")
	val performer: PerformerDto?,
)
