/*
 * Maps a MessagePayloadDto to MessagePayload, turning the raw type value into PayloadType and
 * copying start, length and data unchanged.
 */
package app.mappers2

import app.chat.model.MessagePayload
import app.chat.model.PayloadType
import app.converter.Converter
import task.dto.MessagePayloadDto

class MessagePayloadMapper: Converter<MessagePayloadDto, MessagePayload> {
    override fun convert(input: MessagePayloadDto): MessagePayload {
        return MessagePayload(PayloadType.fromValue(input.type),
            input.start,
            input.length,
            input.data)

    }

}
