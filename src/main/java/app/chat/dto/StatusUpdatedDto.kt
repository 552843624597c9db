/*
 * Gson model for a task's status change; JSON key ThemeId fills taskId, not TaskId.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

data class StatusUpdatedDto(
    @SerializedName("ThemeId")
    val taskId: String,
    @SerializedName("Status")
    val status: String?,
    @SerializedName("StatusDate")
    val statusDate: Date?
)
