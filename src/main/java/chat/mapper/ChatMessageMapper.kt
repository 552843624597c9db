/*
 * Converts an edited-message event into EditedMessage. Ids, new text and the deletion flag are
 * copied unchanged, while payloads, controls and recommendations go through the injected
 * converters.
 */
package chat.mapper

import app.chat.EditedMessage
import app.chat.dto.EditedMessageDto
import app.chat.model.MessageControls
import app.chat.model.MessagePayload
import app.chat.model.RecommendationControl
import app.converter.Converter
import task.dto.MessageControlsDto
import task.dto.MessagePayloadDto
import task.dto.RecommendationControlDto

class ChatMessageMapper(
    private val messagePayloadMapper: Converter<MessagePayloadDto, MessagePayload>,
    private val messageControlsMapper: Converter<MessageControlsDto, MessageControls>,
    private val recommendationControlMapper: Converter<RecommendationControlDto, RecommendationControl>
) : Converter<EditedMessageDto, EditedMessage> {

    override fun convert(input: EditedMessageDto): EditedMessage {
        return EditedMessage(
            taskId = input.taskId,
            messageId = input.messageId,
            authorId = input.authorId,
            newText = input.newText,
            isDeleted = input.isDeleted,
            payloads = input.payload?.map {
                // Payloads and controls are lists of groups; each inner group is mapped element by
                // element. For example, [[a,b],[c]] gives two converted groups in the same order,
                // and a null outer list gives an empty list.
                it.map(messagePayloadMapper::convert)
            } ?: listOf(),
            controls = input.controls?.map {
                it.map(messageControlsMapper::convert)
            } ?: listOf(),
            recommendations = input.recommendations?.let {
                // A missing recommendation stays null instead of getting a default.
                recommendationControlMapper.convert(it)
            }
        )
    }
}
