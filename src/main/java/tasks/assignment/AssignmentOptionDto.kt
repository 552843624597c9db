package tasks.assignment

import com.google.gson.annotations.SerializedName as c

/**
 * controlsData is untyped and may be null, so readers must check it.
 */
data class AssignmentOptionDto(
    @c("TaskId") val taskId: String,
    @c("HistoryId") val historyId: String,
    @c("Id") val controlsId: String,
    @c("Data") val controlsData: Any?
)
