/*
 * Holds two performers for tasks, one under DefaultPerformer and one under ChatBotPerformer, each
 * null when Gson finds no such key. Equality, hashing and string form rely on PerformerDto's own
 * implementations.
 */
package task.dto2

import com.google.gson.annotations.SerializedName
import task.dto.PerformerDto

class TasksSettingsDto {
    @SerializedName("DefaultPerformer")
    var defaultPerformer: PerformerDto? = null

    @SerializedName("ChatBotPerformer")
    var chatBotPerformer: PerformerDto? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TasksSettingsDto) return false

        if (defaultPerformer != other.defaultPerformer) return false
        if (chatBotPerformer != other.chatBotPerformer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = defaultPerformer?.hashCode() ?: 0
        result = 31 * result + (chatBotPerformer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TasksSettingsDto(defaultPerformer=$defaultPerformer, chatBotPerformer=$chatBotPerformer)"
    }


}
