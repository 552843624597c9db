package app.injection.chat

import app.chat.model.DialogType
import app.chat.model.Performer
import app.chat.model.TaskTopic
import app.converter.Converter
import app.task.TaskRatingInfo
import app.task.TaskStatus
import message.dto.MessageDto
import welrera.ru.bl.chat.model.message.Message2
import rating.TaskRatingInfoDto
import task.dto.PerformerDto
import task.dto2.TaskTopicDto

internal class TaskMapper(
    private val performerMapper: Converter<PerformerDto, Performer>,
    private val taskRatingInfoMapper: Converter<TaskRatingInfoDto, TaskRatingInfo>,
    private val messageMapper: Converter<MessageDto, Message2>,
    private val topicMapper: Converter<TaskTopicDto, TaskTopic>
) : Converter<task.dto2.TaskDto, app.task.Task2> {

    /**
     * Missing optional values get defaults: empty strings and lists, and a blank TaskRatingInfo.
     * Performer and topic stay null. Status and type are resolved through their fromValue lookups.
     */
    override fun convert(input: task.dto2.TaskDto) = app.task.Task2(
        id = input.header.id,
        time = input.header.time,
        readByPerformer = input.header.readByPerformer,
        closed = input.header.closed,
        status = TaskStatus.fromValue(input.header.status),
        unreadMessagesByClientCount = input.header.unreadMessagesByClientCount,
        performer = input.header.performer?.let { performerMapper.convert(it) },
        canClientContinue = input.header.canClientContinue,
        canClientReopen = input.header.canClientReopen,
        rating = input.header.ratingInfo?.let { taskRatingInfoMapper.convert(it) } ?: TaskRatingInfo(),
        serviceRequests = input.header.serviceRequests.orEmpty(),
        messages = input.content.messages?.map(messageMapper::convert).orEmpty(),
        lastMessage = input.content.lastMessage.orEmpty(),
        lastMessageAvatarUrl = input.content.lastMessageAvatarUrl.orEmpty(),
        topic = input.details.topic?.let { topicMapper.convert(it) },
        type = DialogType.fromValue(input.details.type)
    )
}
