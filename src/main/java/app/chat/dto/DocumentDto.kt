package app.chat.dto

import com.google.gson.annotations.SerializedName

/**
 * "Data" of the MessageRead comet event: the task whose messages were read.
 */
data class DocumentDto(
    @SerializedName("ThemeId")
    val taskId: String
)
