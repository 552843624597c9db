/*
 * Prepares an outgoing OutputMessage as an OutputMessageDto. Each attachment and the optional
 * event task are converted by injected converters, and the remaining fields are copied in
 * constructor order.
 */
package app.mappers2

import app.chat.model.OutputMessage
import app.converter.Converter
import message.dto.OutputMessageDto
import task.dto2.EventTaskDto
import task.dto.AttachmentToAddDto
import app.chat.model.AttachmentToAdd
import app.task.EventTask

class MessageToAddMapper(private val attachmentToAddDtoMapper: Converter<AttachmentToAdd, AttachmentToAddDto>,
                         private val eventTaskDtoMapper: Converter<EventTask, EventTaskDto>)
    : Converter<OutputMessage, OutputMessageDto> {
    override fun convert(input: OutputMessage): OutputMessageDto {
        return OutputMessageDto(input.text,
            input.attachments.map { attachmentToAddDtoMapper.convert(it) },
            input.serviceRequests,
            input.questionId,
            input.eventTask?.let {
                // A missing event task is sent as an EventTaskDto built from two empty strings, so
                // the DTO never holds null here.
                eventTaskDtoMapper.convert(it)
            }
                ?: EventTaskDto("", ""),
            input.fromTaskId,
            input.relatedGroupName,
            input.visibleForClient)
    }
}
