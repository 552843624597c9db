/*
 * Copies a typing user record field by field into TypingUser, with no defaults or value
 * conversions.
 */
package chat.mapper

import app.chat.TypingUser
import app.chat.dto.TypingUserDto
import app.converter.Converter

class TypingUserMapper : Converter<TypingUserDto, TypingUser> {

    override fun convert(input: TypingUserDto): TypingUser {
        return TypingUser(
            userId = input.userId,
            name = input.name,
            role = input.role,
            durationMs = input.durationMs
        )
    }

}
