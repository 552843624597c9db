/*
 * Reports whether documents exist, with a task id that may be null.
 */
package documents

data class HasDocumentsResponse(
    val taskId: String?,
    val hasDocuments: Boolean,
)
