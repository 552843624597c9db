/*
 * Describes one page of tasks: Gson fills the Elements list of TaskDto and the Next and Prev
 * values, all nullable. Equality and hashing descend into each TaskDto, so comparing large pages
 * walks every nested header, content and details.
 */
package task.dto2

import com.google.gson.annotations.SerializedName

class TasksPageDto {
    @SerializedName("Elements")
    var elements: List<TaskDto>? = null

    @SerializedName("Next")
    var next: String? = null

    @SerializedName("Prev")
    var prev: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TasksPageDto) return false

        if (elements != other.elements) return false
        if (next != other.next) return false
        if (prev != other.prev) return false

        return true
    }

    override fun hashCode(): Int {
        var result = elements?.hashCode() ?: 0
        result = 31 * result + (next?.hashCode() ?: 0)
        result = 31 * result + (prev?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TasksPageDto(elements=$elements, next=$next, prev=$prev)"
    }


}
