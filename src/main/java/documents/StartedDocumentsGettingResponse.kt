/*
 * Pairs a document-fetch operation id with its filter and optional task id.
 */
package documents

data class StartedDocumentsGettingResponse(
    val operationId: String,
    val taskId: String?,
    val filter: DocumentFilter,
)
