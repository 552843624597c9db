/*
 * Converts an ElementDto into an Element. The nested event goes through the injected event mapper,
 * and taskId passes through unchanged.
 */
package app.mapper3

import app.converter.Converter
import app.events3.ElementDto
import app.events3.EventDto
import app.events4.Element
import app.events4.Event as Event2

class NestedEventMapper(
        private val eventMapper: Converter<EventDto, Event2>
): Converter<ElementDto, Element> {

    override fun convert(input: ElementDto) = Element(
            event = eventMapper.convert(input.event),
            taskId = input.taskId
    )
}
