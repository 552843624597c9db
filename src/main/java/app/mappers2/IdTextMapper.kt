/*
 * Maps a TaskTopicDto to TaskTopic, defaulting a null color to 0 and a null caption to an empty
 * string.
 */
package app.mappers2

import app.chat.model.TaskTopic
import app.converter.Converter
import task.dto2.TaskTopicDto

class IdTextMapper: Converter<TaskTopicDto, TaskTopic> {
    override fun convert(input: TaskTopicDto): TaskTopic {
        return TaskTopic(input.color ?: 0, input.caption ?: "")
    }
}
