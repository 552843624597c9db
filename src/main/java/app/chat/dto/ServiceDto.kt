package app.chat.dto

import com.google.gson.annotations.SerializedName

/**
 * "Data" of the ClosedByAgent comet event: the task the performer closed.
 */
data class ServiceDto(
    @SerializedName("ThemeId")
    val taskId: String
)
