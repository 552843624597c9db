/*
 * Holds a topic caption and its text color, with the color read by Gson into a nullable Int
 * instead of being kept as text.
 */
package task.dto2

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import welrera.ru.repository.util.ColorAdapter

class TaskTopicDto {
    @SerializedName("Caption")
    var caption: String? = null

    /**
     * Gson passes the TextColor value to ColorAdapter, so how the value becomes an Int is decided
     * there; the field stays null when the key is absent.
     */
    @JsonAdapter(ColorAdapter::class)
    @SerializedName("TextColor")
    var color: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskTopicDto) return false

        if (color != other.color) return false
        if (caption != other.caption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color?.hashCode() ?: 0
        result = 31 * result + (caption?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaskTopicDto(color=$color, caption=$caption)"
    }
}
