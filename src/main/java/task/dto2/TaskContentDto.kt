/*
 * Describes one page of messages: Gson fills the Elements list and the Next and Prev values, each
 * left null when its key is absent.
 */
package task.dto2

import com.google.gson.annotations.SerializedName
import message.dto.MessageDto

class TaskContentDto {
    @SerializedName("Elements")
    var elements: List<MessageDto>? = null

    @SerializedName("Next")
    var next: String? = null

    @SerializedName("Prev")
    var prev: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskContentDto) return false

        if (elements != other.elements) return false
        if (next != other.next) return false
        if (prev != other.prev) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with the factor 31 and null counts as 0, so pages with equal
        // fields hash alike, as equals requires.
        var result = elements?.hashCode() ?: 0
        result = 31 * result + (next?.hashCode() ?: 0)
        result = 31 * result + (prev?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaskContentDto(elements=$elements, next=$next, prev=$prev)"
    }
}
