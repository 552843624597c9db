/*
 * Converts a typing event into TypingEvent, mapping each typing user through the injected
 * converter in order. A missing user list becomes an empty list.
 */
package chat.mapper

import app.chat.TypingEvent
import app.chat.TypingUser
import app.chat.dto.TypingEventDto
import app.chat.dto.TypingUserDto
import app.converter.Converter

class TypingStatusMapper(
    private val typingUserMapper: Converter<TypingUserDto, TypingUser>
) : Converter<TypingEventDto, TypingEvent> {

    override fun convert(input: TypingEventDto): TypingEvent {
        return TypingEvent(
            taskId = input.taskId,
            typingUsers = input.typingUsers.orEmpty().map {
                typingUserMapper.convert(it)
            }
        )
    }

}
