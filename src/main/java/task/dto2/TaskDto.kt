/*
 * Groups a task's header, message content and details, each a nested object that Gson fills from
 * the Header, Content and Details keys and leaves null when the key is missing. Equality and
 * hashing descend into each part, so two tasks match only when every nested field matches.
 */
package task.dto2

import com.google.gson.annotations.SerializedName

class TaskDto {
    @SerializedName("Header")
    var header: TaskHeaderDto? = null

    @SerializedName("Content")
    var content: TaskContentDto? = null

    @SerializedName("Details")
    var details: TaskDetailsDto? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskDto) return false

        if (header != other.header) return false
        if (content != other.content) return false
        if (details != other.details) return false

        return true
    }

    override fun hashCode(): Int {
        var result = header?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaskDto(header=$header, content=$content, details=$details)"
    }
}
