/*
 * Names the source task and message of a forwarded attachment.
 */
package task.dto

import com.google.gson.annotations.SerializedName

/**
 * messageId is read from the JSON key "HistoryId".
 */
data class AttachmentForwardedFromDto(
        @SerializedName("TaskId")
        val taskId: String,

        @SerializedName("HistoryId")
        val messageId: String
)
