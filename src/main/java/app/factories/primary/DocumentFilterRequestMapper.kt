/*
 * Converts the response that starts a document fetch into its domain form, copying operationId and
 * taskId and delegating the filter to the injected DTO-to-filter converter.
 */
package app.factories.primary

import app.converter.Converter
import app.documents2.DocumentFilterDto
import app.documents2.StartedDocumentsGettingResponseDto
import documents.DocumentFilter
import documents.StartedDocumentsGettingResponse

class DocumentFilterRequestMapper(
    private val documentFilterMapper: Converter<DocumentFilterDto?, DocumentFilter>
) : Converter<StartedDocumentsGettingResponseDto, StartedDocumentsGettingResponse> {
    override fun convert(input: StartedDocumentsGettingResponseDto): StartedDocumentsGettingResponse {
        return with(input) {
            // The filter converter takes a nullable input, so a response without a filter is
            // passed on as null and the converter decides what it becomes.
            StartedDocumentsGettingResponse(
                operationId = operationId,
                taskId = taskId,
                filter = documentFilterMapper.convert(filter)
            )
        }
    }
}
