/*
 * Wraps a task together with its last message, keyed by task id, and converts it to a chat Message
 * through a converter that the caller supplies.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import app.chat.dto.TaskWithLastMessageDto
import app.converter.Converter
import welrera.ru.bl.chat.model.message.Message as ChatMessage

class MessageItemMapper protected constructor() : BasePayload(), TaskKeyed {
    @SerializedName("Data")
    private lateinit var data: TaskWithLastMessageDto

    /**
     * A null taskId in the DTO becomes an empty string, so this value is never null.
     */
    override val taskId: String
        get() = data.taskId ?: ""

    /**
     * The given Converter is applied to the private DTO on each call.
     */
    fun toDomain(mapper: Converter<TaskWithLastMessageDto, ChatMessage>): ChatMessage {
        return mapper.convert(data)
    }

    companion object
}
