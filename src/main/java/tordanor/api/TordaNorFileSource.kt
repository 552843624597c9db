/*
 * Declares blocking file and signing operations that return plain values instead of reactive
 * types.
 */
package tordanor.api

import app.files.ActFile
import app.signing.DocumentsForSignDto
import signing.DocumentForSign

/**
 * Every method returns its result directly, so callers wait for the result.
 */
interface TordaNorFileSource {
    fun downloadFile(fileUri: ActFile): DocumentForSign.DocumentItem

    fun sendDocumentForSign(
        requestId: String,
        documentForSignDTO: DocumentsForSignDto
    ): DocumentForSign

    /**
     * Sends a single document item, unlike sendDocumentForSign, which sends the whole
     * DocumentsForSignDto.
     */
    fun sendDocumentItemForSign(
        requestId: String,
        documentItemDto: DocumentsForSignDto.DocumentItemDto
    ): DocumentForSign.DocumentItem
}
