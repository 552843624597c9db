/*
 * Maps a TaskDto into the app's Task2 model by reading its header, content and details blocks, any
 * of which may be null. Nested objects go through the four injected converters for performer,
 * rating info, messages and topic. Scalar fields are copied or looked up directly, so one missing
 * block only affects the fields drawn from it.
 */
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
     * Performer and topic stay null. Status and display status are resolved through their
     * lookups; the page ids come from the content block.
     */
    override fun convert(input: task.dto2.TaskDto): app.task.Task2 {
        // Each block is read once into a local. A null header makes every header field fall back;
        // for example, id becomes "", readByClient becomes false and the unread count becomes 0.
        val header = input.header
        val content = input.content
        val details = input.details
        // An absent status or display status name reaches its lookup as an empty string, so
        // TaskStatus.fromValue and DialogType.findByType decide what an empty value maps to.
        return app.task.Task2(
            id = header?.id.orEmpty(),
            time = header?.timeStamp,
            readByClient = header?.readByClient ?: false,
            readByPerformer = header?.readByPerformer ?: false,
            status = TaskStatus.fromValue(header?.status.orEmpty()),
            unreadMessagesByClientCount = header?.unreadHistoriesCount ?: 0,
            performer = header?.performer?.let { performerMapper.convert(it) },
            canClientContinue = header?.canClientContinue ?: false,
            canClientReopen = header?.canClientReopen ?: false,
            taskRatingInfo = header?.evaluationInfo?.let { taskRatingInfoMapper.convert(it) } ?: TaskRatingInfo(),
            serviceRequests = header?.serviceRequests.orEmpty(),
            messages = content?.elements?.map(messageMapper::convert).orEmpty(),
            nextMessagesPageId = content?.next.orEmpty(),
            prevMessagesPageId = content?.prev.orEmpty(),
            topic = details?.topic?.let { topicMapper.convert(it) },
            displayStatusName = DialogType.findByType(details?.displayStatusName.orEmpty())
        )
    }
}
