/*
 * Gson model of a task option; Data is Any?, so Gson fills it with generic maps, lists or
 * primitives.
 */
package tasks.assignment

import com.google.gson.annotations.SerializedName

data class AssignmentOptionDto(
    @SerializedName("TaskId") val taskId: String,
    @SerializedName("HistoryId") val historyId: String,
    @SerializedName("Id") val controlsId: String,
    @SerializedName("Data") val controlsData: Any?
)
