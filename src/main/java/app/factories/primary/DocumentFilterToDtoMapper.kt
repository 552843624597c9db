/*
 * Converts a DocumentFilter back into a DocumentFilterDto, reversing DocumentFilterFromDtoMapper:
 * enum lists become their raw values and unset fields become null.
 */
package app.factories.primary

import app.converter.Converter
import app.documents2.DocumentFilterDto
import documents.DocumentFilter

class DocumentFilterToDtoMapper : Converter<DocumentFilter, DocumentFilterDto> {
    override fun convert(input: DocumentFilter): DocumentFilterDto {
        return with(input) {
            // Empty text becomes null, and each date is sent only when its enabled flag is set, so
            // a disabled date's epoch value never reaches the DTO.
            DocumentFilterDto(
                text = text.takeIf { it.isNotEmpty() },
                types = types.map { it.value },
                authors = authors.map { it.value },
                startDate = dateFilter.startDate.takeIf { dateFilter.startDateEnabled },
                endDate = dateFilter.endDate.takeIf { dateFilter.endDateEnabled }
            )
        }
    }
}
