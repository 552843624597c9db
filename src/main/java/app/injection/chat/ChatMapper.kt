/*
 * Converts an EventTask into an EventTaskDto by copying only its event message and event id.
 */
package app.injection.chat

import app.converter.Converter
import app.task.EventTask
import task.dto2.EventTaskDto

internal class ChatMapper : Converter<EventTask, EventTaskDto> {

    override fun convert(input: EventTask): EventTaskDto {
        return EventTaskDto(input.eventMessage, input.eventId)
    }
}
