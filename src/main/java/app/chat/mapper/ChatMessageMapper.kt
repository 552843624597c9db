/*
 * Builds the domain Message2 from a MessageDto by spreading the work across six injected
 * converters. Header fields are copied directly, except the author, which is converted, and the
 * history type, which is resolved into an AuthorType. Each content piece goes through its own
 * converter: payloads, controls, recommendations and attachments. The message details go through
 * the system details converter, and nested lists are converted item by item.
 */
package app.chat.mapper

import app.chat.model.AttachedFile
import app.chat.model.AuthorType
import app.chat.model.MessageAuthor
import app.chat.model.MessageControls
import app.chat.model.MessagePayload
import app.chat.model.RecommendationControl
import app.converter.Converter
import message.dto.MessageDetailsDto
import message.dto.MessageDto
import welrera.ru.bl.chat.model.message.Message2
import welrera.ru.bl.chat.model.message.TaskDetails
import task.dto.AttachedFileDto
import task.dto.AuthorDto
import task.dto.MessageControlsDto
import task.dto.MessagePayloadDto
import task.dto.RecommendationControlDto

class ChatMessageMapper (

    private val authorMapper: Converter<AuthorDto, MessageAuthor>,
    private val messagePayloadMapper: Converter<MessagePayloadDto, MessagePayload>,
    private val messageControlsMapper: Converter<MessageControlsDto, MessageControls>,
    private val recommendationControlMapper: Converter<RecommendationControlDto, RecommendationControl>,
    private val attachedFileMapper: Converter<AttachedFileDto, AttachedFile>,
    private val systemMessageDetailsMapper: Converter<MessageDetailsDto, TaskDetails>

) : Converter<MessageDto, Message2> {

    override fun convert(input: MessageDto): Message2 {

        // Details are converted for every message, not only for system ones, and input.details is
        // handed to the converter as is.
        val systemDetails = systemMessageDetailsMapper.convert(input.details)
        // Recommendations are optional, so a null block leaves the recommendations field null
        // instead of producing a converted default.
        val recommendationControl = input.content.recommendations?.let {
            recommendationControlMapper.convert(it) }

        // Payloads and controls are lists of lists, and each inner list is converted item by item
        // so the outer grouping is kept. A null controls list becomes an empty list, while
        // payloads are mapped without a null check. Payload inner lists and attachments end up as
        // mutable lists.
        return Message2(
            id = input.header.messageId,
            taskId = input.header.taskId,
            time = input.header.time,
            readByClient = input.header.readByClient,
            author = authorMapper.convert(input.header.author),
            messageAuthorType = AuthorType.fromValue(input.header.historyType),
            readByPerformer = input.header.readByPerformer,
            text = input.content.text,
            payloads = input.content.messagePayloads.map { payloads ->
                payloads.map { messagePayloadMapper.convert(it) }.toMutableList()
            },
            controls = input.content.controls?.map { controls ->
                controls.map { messageControlsMapper.convert(it) }
            } ?: emptyList(),
            recommendations = recommendationControl,
            attachments = input.content.attachments
                .map { attachedFileMapper.convert(it) }
                .toMutableList(),
            systemMessageDetails = systemDetails
        )
    }
}
