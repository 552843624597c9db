/*
 * Maps a DocumentDto to a domain Document by sending its header, content and details through three
 * injected converters, one for each part. The composite holds no state and adds no logic of its
 * own, so any null handling or defaulting is left to those converters.
 */
package app.factories.primary

import app.chat.model.TaskElementContent
import app.chat.model.TaskElementHeader
import app.converter.Converter
import app.documents2.DocumentDetailsDto
import app.documents2.DocumentDto
import documents.Document
import documents.DocumentDetails
import task.dto.TaskElementContentDto
import task.dto.TaskElementHeaderDto

class DocumentCompositeMapper(
    private val headerMapper: Converter<TaskElementHeaderDto, TaskElementHeader>,
    private val contentMapper: Converter<TaskElementContentDto, TaskElementContent>,
    private val detailsMapper: Converter<DocumentDetailsDto, DocumentDetails>
) : Converter<DocumentDto, Document> {
    /**
     * Each part is converted on its own; if any of the three converters throws, the exception
     * leaves convert and no Document is built.
     */
    override fun convert(input: DocumentDto): Document {
        return with(input) {
            Document(
                header = headerMapper.convert(header),
                content = contentMapper.convert(content),
                details = detailsMapper.convert(details)
            )
        }
    }
}
