package chat.mapper

import app.chat.TaskChangedData
import app.chat.dto.TaskChangedDataDto
import app.chat.model.TaskTopic
import app.converter.Converter
import app.task.TaskStatus
import fenvitec.FenviTec
import task.dto2.TaskTopicDto

class ChatTopicMapper(
    private val topicMapper: Converter<TaskTopicDto, TaskTopic>
) : Converter<TaskChangedDataDto, TaskChangedData> {

    /**
     * Both ratingButtonsState and status are converted from raw values by fromValue; a missing
     * status stays null. A null topic skips topicMapper and stays null.
     */
    override fun convert(input: TaskChangedDataDto): TaskChangedData {
        return TaskChangedData(
            taskId = input.taskId,
            canClientContinue = input.canClientContinue,
            canClientReopen = input.canClientReopen,
            fenviTecState = FenviTec.fromValue(input.ratingButtonsState.orEmpty()),
            ratingButtonsTitle = input.ratingButtonsTitle,
            status = input.status?.let(TaskStatus::fromValue),
            topic = input.topic?.let {
                topicMapper.convert(it)
            }
        )
    }

}
