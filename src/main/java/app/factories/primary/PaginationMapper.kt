/*
 * Copies taskId and hasDocuments from a HasDocumentsResponseDto into the domain
 * HasDocumentsResponse, one field each, with no defaults and no checks.
 */
package app.factories.primary

import app.converter.Converter
import app.documents2.HasDocumentsResponseDto
import documents.HasDocumentsResponse

class PaginationMapper : Converter<HasDocumentsResponseDto, HasDocumentsResponse> {
    override fun convert(input: HasDocumentsResponseDto): HasDocumentsResponse {
        return with(input) {
            HasDocumentsResponse(
                taskId = input.taskId,
                hasDocuments = input.hasDocuments
            )
        }
    }
}
