/*
 * Turns a possibly null DocumentFilterDto into a DocumentFilter with no nulls, so a missing DTO
 * still yields a usable empty filter.
 */
package app.factories.primary

import app.converter.Converter
import app.documents2.DocumentFilterDto
import documents.AttachmentType
import documents.AuthorType
import documents.DateFilter
import documents.DocumentFilter
import java.util.Date

class DocumentFilterFromDtoMapper : Converter<DocumentFilterDto?, DocumentFilter> {
    override fun convert(input: DocumentFilterDto?): DocumentFilter {
        // Missing text becomes an empty string and missing types or authors become empty lists.
        // Each date gets an enabled flag that is true only when the DTO carried that date,
        // otherwise Date(0L) fills the slot. For example, a null input gives text "", no types, no
        // authors and both flags false.
        return DocumentFilter(
            text = input?.text.orEmpty(),
            types = input?.types?.map { AttachmentType.fromValue(it) } ?: emptyList(),
            authors = input?.authors?.map { AuthorType.fromValue(it) }.orEmpty(),
            dateFilter = DateFilter(
                input?.startDate != null,
                input?.startDate ?: Date(0L),
                input?.endDate != null,
                input?.endDate ?: Date(0L)
            )
        )
    }
}
