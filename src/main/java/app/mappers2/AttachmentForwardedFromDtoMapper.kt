/*
 * Converts the chat model AttachmentForwardedFrom into its DTO, the reverse of the other mappers
 * here, passing task id then message id positionally.
 */
package app.mappers2

import app.chat.model.AttachmentForwardedFrom
import app.converter.Converter
import task.dto.AttachmentForwardedFromDto

class AttachmentForwardedFromDtoMapper: Converter<AttachmentForwardedFrom, AttachmentForwardedFromDto> {
    override fun convert(input: AttachmentForwardedFrom): AttachmentForwardedFromDto {
        return AttachmentForwardedFromDto(input.taskId, input.messageId)
    }
}
