/*
 * Copies every AuthorDto field into a MessageAuthor; the arguments are positional, so their order
 * must match the MessageAuthor constructor exactly.
 */
package app.mappers2

import app.chat.model.MessageAuthor
import app.converter.Converter
import task.dto.AuthorDto

class AuthorMapper: Converter<AuthorDto, MessageAuthor> {
    override fun convert(input: AuthorDto): MessageAuthor {
        return MessageAuthor(input.id,
            input.lastName,
            input.firstName,
            input.role,
            input.avatarId,
            input.avatarUrl,
            input.gender)
    }

}
