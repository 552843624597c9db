/*
 * Maps a MessageControlsDto to MessageControls, copying id, text and data and turning the raw
 * action and view type values into LinkType and ButtonType through their fromValue lookups.
 */
package app.mappers2

import app.chat.model.ButtonType
import app.chat.model.LinkType
import app.chat.model.MessageControls
import app.converter.Converter
import task.dto.MessageControlsDto

class MessageControlsMapper: Converter<MessageControlsDto, MessageControls> {
    override fun convert(input: MessageControlsDto): MessageControls {
        return MessageControls(input.id,
            input.text,
            input.data,
            LinkType.fromValue(input.actionType),
            ButtonType.fromValue(input.viewType))
    }
}
