/*
 * Builds a TaskElementHeader from its DTO. Ids, time and both read flags are copied as they are,
 * the nested author goes through the injected author converter, and the history type value becomes
 * an AuthorType through fromValue.
 */
package app.mappers2

import app.chat.model.AuthorType
import app.chat.model.MessageAuthor
import app.chat.model.TaskElementHeader
import app.converter.Converter
import task.dto.AuthorDto
import task.dto.TaskElementHeaderDto

class MessageSenderMapper(private val authorMapper: Converter<AuthorDto, MessageAuthor>)
    : Converter<TaskElementHeaderDto, TaskElementHeader> {

    override fun convert(input: TaskElementHeaderDto): TaskElementHeader {
        return TaskElementHeader(input.messageId,
            input.taskId,
            input.time,
            input.readByClient,
            authorMapper.convert(input.author),
            AuthorType.fromValue(input.historyType),
            input.readByPerformer)
    }
}
