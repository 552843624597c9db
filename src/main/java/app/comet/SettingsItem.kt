/*
 * Keys a task-change DTO by task id and converts it to TaskChangedData with a converter that the
 * caller supplies.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import app.chat.TaskChangedData
import app.chat.dto.TaskChangedDataDto
import app.converter.Converter

class SettingsItem protected constructor() : BasePayload(), TaskKeyed {
    @SerializedName("Data")
    private lateinit var data: TaskChangedDataDto

    override val taskId: String
        get() = data.taskId

    /**
     * The DTO is private, so this conversion is the only way to reach its contents.
     */
    fun toDomain(mapper: Converter<TaskChangedDataDto, TaskChangedData>): TaskChangedData {
        return mapper.convert(data)
    }

    companion object
}
