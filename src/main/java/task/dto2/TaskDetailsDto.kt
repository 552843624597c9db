/*
 * Carries a task's topic and its status text for display, both nullable and filled by Gson from
 * the Topic and DisplayStatusName keys.
 */
package task.dto2

import com.google.gson.annotations.SerializedName

class TaskDetailsDto {

    @SerializedName("Topic")
    var topic: TaskTopicDto? = null

    @SerializedName("DisplayStatusName")
    var displayStatusName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskDetailsDto) return false

        // Topics match through TaskTopicDto.equals, which compares caption and color.
        if (topic != other.topic) return false
        if (displayStatusName != other.displayStatusName) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing topic hashes as 0.
        var result = topic?.hashCode() ?: 0
        result = 31 * result + (displayStatusName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaskDetailsDto(topic=$topic, displayStatusName=$displayStatusName)"
    }
}
