/*
 * A page of documents for an operation, with nullable filter and page ids.
 */
package documents

data class DocumentsPage(
    val operationId: String,
    val taskId: String?,
    val filter: DocumentFilter?,
    val documents: List<Document>,
    val pageId: String?,
    val nextPageId: String?,
)
