package app.chat.dto

import com.google.gson.annotations.SerializedName
import app.events3.EventDto

/**
 * Every field may be missing, so the derived taskThemeId never returns null.
 */
data class NewTalkDto(
    @SerializedName("EventId")
    val eventId: String?,
    @SerializedName("Event")
    val event: EventDto?,
    @SerializedName("Task")
    val taskWithLastMessage: TaskWithLastMessageDto?
){
    // Task id of the attached task, or an empty string when there is none
    val taskThemeId: String
        get() = taskWithLastMessage?.taskId ?: ""
}
