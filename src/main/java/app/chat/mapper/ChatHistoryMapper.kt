/*
 * Converts a paged message DTO into the domain MessagesPage. Each message goes through the
 * injected message converter, and absent fields are replaced with empty values.
 */
package app.chat.mapper

import app.converter.Converter
import message.dto.MessageDto
import message.dto.MessagesPage as MessagesPageDto
import welrera.ru.bl.chat.model.message.Message2
import welrera.ru.bl.chat.model.message.MessagesPage

class ChatHistoryMapper(
    private val messageMapper: Converter<MessageDto, Message2>
) : Converter<MessagesPageDto, MessagesPage> {

    override fun convert(input: MessagesPageDto): MessagesPage {

        // A null elements list becomes an empty list, and null next/prev values become empty ones,
        // so the page never carries nulls.
        return MessagesPage(
            elements = input.elements?.map { messageMapper.convert(it) }.orEmpty(),
            next = input.next.orEmpty(),
            prev = input.prev.orEmpty()
        )
    }
}
