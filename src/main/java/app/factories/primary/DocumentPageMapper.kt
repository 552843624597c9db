/*
 * Builds a DocumentsPage from its DTO by passing the filter through the injected nullable-input
 * filter converter and each document through the document converter. Operation, task and page
 * identifiers are copied as they are.
 */
package app.factories.primary

import app.converter.Converter
import app.documents2.DocumentDto
import app.documents2.DocumentFilterDto
import app.documents2.DocumentsPageDto
import documents.Document
import documents.DocumentFilter
import documents.DocumentsPage

class DocumentPageMapper(
    private val documentFilterMapper: Converter<DocumentFilterDto?, DocumentFilter>,
    private val documentMapper: Converter<DocumentDto, Document>
) : Converter<DocumentsPageDto, DocumentsPage> {
    override fun convert(input: DocumentsPageDto): DocumentsPage {
        return with(input) {
            // A null documents list becomes an empty one, so callers always get a list; pageId and
            // nextPageId are copied unchanged.
            DocumentsPage(
                operationId = operationId,
                taskId = taskId,
                filter = documentFilterMapper.convert(filter),
                documents = documents?.map { documentMapper.convert(it) }.orEmpty(),
                pageId = pageId,
                nextPageId = nextPageId
            )
        }
    }
}
