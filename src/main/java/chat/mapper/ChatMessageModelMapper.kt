/*
 * Builds a standalone Message2 from the same task-with-last-message record that ChatDialogMapper
 * uses, but without the Task2 wrapper. The read flag is therefore stored on the message itself.
 * Nested parts are handed to the injected converters with the same null fallbacks as there.
 */
package chat.mapper

import app.chat.model.AttachedFile
import app.chat.model.AuthorType
import app.chat.model.MessageAuthor
import app.chat.model.MessageControls
import app.chat.model.MessagePayload
import app.chat.model.RecommendationControl
import app.chat.dto.TaskWithLastMessageDto
import app.converter.Converter
import welrera.ru.bl.chat.model.message.Message2
import welrera.ru.bl.chat.model.message.TaskDetails
import message.dto.MessageDetailsDto
import task.dto.AttachedFileDto
import task.dto.MessageControlsDto
import task.dto.MessagePayloadDto
import task.dto.RecommendationControlDto

/**
 * Each injected converter handles exactly one nested part of the message: files, recommendations,
 * payloads, system details or controls.
 */
class ChatMessageModelMapper(
    private val fileMapper: Converter<AttachedFileDto, AttachedFile>,
    private val recommendationControlMapper: Converter<RecommendationControlDto, RecommendationControl>,
    private val messagePayloadMapper: Converter<MessagePayloadDto, MessagePayload>,
    private val systemMessageDetailsMapper: Converter<MessageDetailsDto, TaskDetails>,
    private val controlsMapper: Converter<MessageControlsDto, MessageControls>
) : Converter<TaskWithLastMessageDto, Message2> {

    /**
     * Null messageId and taskId become empty strings, and a missing isRead counts as unread
     * (false).
     */
    override fun convert(input: TaskWithLastMessageDto) = Message2(
        id = input.messageId.orEmpty(),
        taskId = input.taskId.orEmpty(),
        readByClient = input.isRead ?: false,
        time = input.dateMessage,
        author = MessageAuthor(
            id = input.authorId.orEmpty(),
            lastName = input.lastName,
            firstName = input.firstName,
            role = input.role,
            avatarId = input.avatarId
        ),
        messageAuthorType = AuthorType.fromValue(input.historyType),
        text = input.textMessage,
        attachments = input.attachedFiles?.map(fileMapper::convert)
            ?.toMutableList() ?: mutableListOf(),
        payloads = input.payload?.map {
            // Each payload group is copied into a mutable list; a null outer list yields an empty
            // list.
            it.map(messagePayloadMapper::convert).toMutableList()
        } ?: listOf(),
        controls = input.controls?.map {
            // Control groups are mapped per element and kept as read-only lists.
            it.map(controlsMapper::convert)
        } ?: listOf(),
        recommendations = input.recommendations?.let {
            // A null recommendation skips the converter and stays null.
            recommendationControlMapper.convert(it)
        },
        systemMessageDetails = input.eventType?.let {
            // System details exist only when eventType is non-null; eventData is passed through
            // even when missing.
            val dto = MessageDetailsDto(
                eventType = input.eventType,
                eventData = input.eventData
            )
            systemMessageDetailsMapper.convert(dto)
        }
    ).apply {
        // companyId is copied to subject after construction.
        subject = input.companyId
    }

}
