/*
 * Maps an AttachedFileDto to the chat AttachedFile model, copying id, name, size and duration one
 * for one with no conversion.
 */
package app.mappers2

import app.chat.model.AttachedFile
import app.converter.Converter
import task.dto.AttachedFileDto

class AttachedFileMapper: Converter<AttachedFileDto, AttachedFile> {
    override fun convert(input: AttachedFileDto): AttachedFile {
        return AttachedFile(id = input.id,
            name = input.name,
            size = input.size,
            duration = input.duration)
    }
}
