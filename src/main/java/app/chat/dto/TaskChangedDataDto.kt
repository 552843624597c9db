/*
 * Gson model of changed task fields; every field except taskId is nullable and stays null when the
 * JSON omits it.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName
import task.dto2.TaskTopicDto

/**
 * Keys EvaluateButtonsStateV2 and EvaluateButtonsTitle fill ratingButtonsState and
 * ratingButtonsTitle.
 */
data class TaskChangedDataDto(
    @SerializedName("TaskId")
    val taskId: String,
    @SerializedName("CanClientContinue")
    val canClientContinue: Boolean?,
    @SerializedName("CanClientReopen")
    val canClientReopen: Boolean?,
    @SerializedName("EvaluateButtonsStateV2")
    val ratingButtonsState: String?,
    @SerializedName("EvaluateButtonsTitle")
    val ratingButtonsTitle: String?,
    @SerializedName("TaskStatus")
    val status: String?,
    @SerializedName("Topic")
    val topic: TaskTopicDto?
)
