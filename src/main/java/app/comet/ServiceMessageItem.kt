/*
 * Keys an edited-message DTO by task id and converts it to an EditedMessage with a converter that
 * the caller supplies.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import app.chat.EditedMessage
import app.chat.dto.EditedMessageDto
import app.converter.Converter

class ServiceMessageItem protected constructor() : BasePayload(), TaskKeyed {
    @SerializedName("Data")
    private lateinit var data: EditedMessageDto

    override val taskId: String
        get() = data.taskId

    /**
     * The DTO is private, so this conversion is the only way to reach its contents.
     */
    fun toDomain(mapper: Converter<EditedMessageDto, EditedMessage>): EditedMessage {
        return mapper.convert(data)
    }

    companion object
}
