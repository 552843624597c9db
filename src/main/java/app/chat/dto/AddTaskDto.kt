/*
 * Gson model with one nullable task id, from JSON key TaskId.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class AddTaskDto (
    @SerializedName("TaskId")
    val taskId: String?
)
