/*
 * Gson model listing the users typing in a task; the list may be null.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class TypingEventDto(
	@SerializedName("TaskId")
	val taskId: String,
	@SerializedName("TypingUsers")
	val typingUsers: List<TypingUserDto>?
)
