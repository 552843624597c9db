/*
 * Converts a task record carrying its latest message into a Task2 domain object that holds that
 * one message. convert first assembles a Message2 from the message-level fields, handing
 * attachments, payloads, controls, recommendations and system event details to the injected
 * converters. It then wraps the message in a Task2 whose performer goes through another converter.
 * Missing ids fall back to empty strings, missing lists to empty lists and missing flags to false.
 */
package chat.mapper

import app.chat.model.AttachedFile
import app.chat.model.AuthorType
import app.chat.model.MessageAuthor
import app.chat.model.MessageControls
import app.chat.model.MessagePayload
import app.chat.model.Performer
import app.chat.model.RecommendationControl
import app.chat.dto.TaskWithLastMessageDto
import app.converter.Converter
import app.task.Task2
import app.task.TaskRatingInfo
import app.task.TaskStatus
import welrera.ru.bl.chat.model.message.Message2
import welrera.ru.bl.chat.model.message.TaskDetails
import message.dto.MessageDetailsDto
import task.dto.AttachedFileDto
import task.dto.MessageControlsDto
import task.dto.MessagePayloadDto
import task.dto.PerformerDto
import task.dto.RecommendationControlDto

class ChatDialogMapper(
    private val performerMapper: Converter<PerformerDto, Performer>,
    private val recommendationControlMapper: Converter<RecommendationControlDto, RecommendationControl>,
    private val messagePayloadMapper: Converter<MessagePayloadDto, MessagePayload>,
    private val attachedFileMapper: Converter<AttachedFileDto, AttachedFile>,
    private val systemMessageDetailsMapper: Converter<MessageDetailsDto, TaskDetails>,
    private val controlsMapper: Converter<MessageControlsDto, MessageControls>
) : Converter<TaskWithLastMessageDto, Task2> {

    override fun convert(input: TaskWithLastMessageDto): Task2 {

        // Attachments come out as a mutable list; a null input list gives an empty mutable list
        // rather than null.
        val message =  Message2(
            id = input.messageId.orEmpty(),
            taskId = input.taskId.orEmpty(),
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
            attachments = input.attachedFiles?.map(attachedFileMapper::convert)
                ?.toMutableList() ?: mutableListOf(),
            payloads = input.payload?.map {
                // Payloads arrive as groups: each inner list is converted element by element and
                // copied to a mutable list, and order is kept.
                it.map(messagePayloadMapper::convert).toMutableList()
            } ?: listOf(),
            controls = input.controls?.map {
                // Control groups are converted the same way but stay read-only lists; a null outer
                // list becomes an empty list.
                it.map(controlsMapper::convert)
            } ?: listOf(),
            recommendations = input.recommendations?.let {
                recommendationControlMapper.convert(it)
            },
            systemMessageDetails = input.eventType?.let {
                // Details are built only when eventType is present; eventData is passed along even
                // if it is null.
                val dto = MessageDetailsDto(
                    eventType = input.eventType,
                    eventData = input.eventData
                )
                systemMessageDetailsMapper.convert(dto)
            }
        ).apply {
            // subject is assigned after construction from companyId.
            subject = input.companyId
        }


        // The task carries exactly one message, the last one from the input. Its taskId uses the
        // same empty-string fallback, so task and message always agree.
        return Task2(
            id = input.taskId.orEmpty(),
            readByClient = input.isRead ?: false,
            status = TaskStatus.fromValue(input.status.orEmpty()),
            performer = input.performer?.let {
                // A missing performer stays null and skips the converter.
                performerMapper.convert(it)
            },
            taskRatingInfo = TaskRatingInfo(),
            serviceRequests = input.serviceRequests.orEmpty(),
            messages = listOf(message)
        ).apply {
            // The closed flag is set after construction; a missing isClose counts as open (false).
            setClosed(input.isClose ?: false)
        }
    }

}
