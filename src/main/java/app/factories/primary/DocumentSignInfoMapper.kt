/*
 * Maps a domain DocumentStorageMetric to its DTO for sending and replaces the metric's type with
 * its raw value.
 */
package app.factories.primary

import app.converter.Converter
import app.documents2.DocumentStorageMetricDto
import documents.DocumentStorageMetric

class DocumentSignInfoMapper() : Converter<DocumentStorageMetric, DocumentStorageMetricDto> {
    override fun convert(input: DocumentStorageMetric): DocumentStorageMetricDto {
        return with(input) {
            // Only the type is transformed; taskId, operationId and attachmentId are copied as
            // they stand.
            DocumentStorageMetricDto(
                type = type.value,
                taskId = taskId,
                operationId = operationId,
                attachmentId = attachmentId
            )
        }
    }
}
