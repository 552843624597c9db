/*
 * Wraps a question-task DTO, and its taskId falls back to an empty string when the DTO's value is
 * null.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import app.chat.dto.TaskForQuestionDto

class TaskStatus protected constructor() : BasePayload(), TaskKeyed {
    @SerializedName("Data")
    lateinit var data: TaskForQuestionDto
        private set

    /**
     * Returns true for any id, so this payload matches whatever task id is passed.
     */
    override fun matchesTask(taskId: String): Boolean {
        return true
    }

    override val taskId: String
        get() = data.taskId ?: ""

    companion object
}
