/*
 * Turns an AttachmentToAdd into its DTO, keeping the file id and handing the forwarded-from part
 * to AttachmentForwardedFromDtoMapper.
 */
package app.mappers2

import app.chat.model.AttachmentToAdd
import app.converter.Converter
import task.dto.AttachmentToAddDto

class AttachmentToAddMapper(private val attachmentForwardedFromDtoMapper: AttachmentForwardedFromDtoMapper)
    : Converter<AttachmentToAdd, AttachmentToAddDto> {
    override fun convert(input: AttachmentToAdd): AttachmentToAddDto {
        return AttachmentToAddDto(input.fileId,
            input.forwardedFrom?.let {
                attachmentForwardedFromDtoMapper.convert(it)
            })
    }
}
