/*
 * Converts a message's details block into TaskDetails. It parses the event type string and hands
 * creation to a SystemMessageFactory built around the injected Gson.
 */
package app.chat.mapper

import app.chat.model.TaskEventType
import app.converter.Converter
import com.google.gson.Gson
import message.dto.MessageDetailsDto
import welrera.ru.bl.chat.model.message.SystemMessageFactory
import welrera.ru.bl.chat.model.message.TaskDetails

class MessageDetailsMapper (private val gson: Gson) : Converter<MessageDetailsDto, TaskDetails>{

    override fun convert (input: MessageDetailsDto): TaskDetails{

        // A new factory is created on every convert call.
        val svc = SystemMessageFactory(gson)
        val eventTypeOmni = TaskEventType.fromString(input.eventType)
       // Missing event data is passed as an empty string, so the factory always receives a
       // non-null argument.
       return svc.create(eventTypeOmni, input.eventData ?: "")
    }

}
