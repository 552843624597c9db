package app.mapper3

import app.converter.Converter
import app.events3.ElementDto
import app.events3.EventsDto
import app.events4.Element
import app.events4.Events

/**
 * Keeps element order and count; unreadCount and nextId are passed through as received.
 */
class EventListMapper (
        private val elementMapper: Converter<ElementDto, Element>
): Converter<EventsDto, Events> {

    override fun convert(input: EventsDto) = Events(
            unreadCount = input.unreadCount,
            elements = input.elements.map { elementMapper.convert(it) },
            nextId = input.nextId
    )
}
