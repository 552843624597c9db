/*
 * One attachment metric event; task, operation and attachment ids may be null.
 */
package documents

data class DocumentStorageMetric(
    val type: AttachmentMetricType,
    val taskId: String?,
    val operationId: String?,
    val attachmentId: String?,
)
