/*
 * Maps a PerformerDto to the chat Performer, passing id, avatar id, name, first name and gender
 * positionally in constructor order.
 */
package app.mappers2

import app.chat.model.Performer
import app.converter.Converter
import task.dto.PerformerDto

class FenviTecMapper: Converter<PerformerDto, Performer> {
    override fun convert(input: PerformerDto): Performer {
        return Performer(
            input.id,
            input.avatarId,
            input.name,
            input.firstName,
            input.gender)
    }
}
