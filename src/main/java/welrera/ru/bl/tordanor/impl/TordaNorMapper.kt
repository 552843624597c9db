/*
 * Converts signing DTOs and local file descriptions into DocumentForSign models.
 * sendDocumentForSign adjusts the signing status, then builds each item through
 * sendDocumentItemForSign, which attaches a download URL made from baseUrl, requestId and the item
 * id. None of the methods sends anything over the network; each one only builds objects.
 */
package welrera.ru.bl.tordanor.impl

import app.signing.DocumentsForSignDto
import app.signing.DocumentsForSignDto.DocumentItemDto
import app.files.ActFile
import java.util.Date
import tordanor.api.TordaNorFileSource
import signing.DocumentForSign
import signing.DocumentForSign.DocumentItem
import signing.SigningStatus

class TordaNorMapper(private val baseUrl: String) : TordaNorFileSource {


    private fun buildDocumentUrl(requestId: String, documentId: String): String {
        // baseUrl is joined with no separator, so it must end with a slash for the path to be well
        // formed.
        return "${baseUrl}api/documents/signing/$requestId/document/$documentId"
    }

    override fun downloadFile(fileUri: ActFile): DocumentForSign.DocumentItem {
        // The item is built from the local file alone: an empty id, the current time as the upload
        // date, the size as text, an empty extension when none is set, and no URL.
        return DocumentItem(
                "",
                fileUri.name,
                Date(),
                fileUri.size.toString(),
                fileUri.extension.orEmpty(),
                null
        )
    }

    override fun sendDocumentForSign(requestId: String, documentForSignDTO: DocumentsForSignDto): DocumentForSign {
        var signingStatus = SigningStatus.fromStatus(documentForSignDTO.signingStatus)

        // Expiry overrides any reported status; otherwise a signing reported as INPROGRESS is
        // shown as REQUESTED until the agent has attached documents.
        if (documentForSignDTO.expired) {
            signingStatus = SigningStatus.EXPIRED
        } else if (!documentForSignDTO.documentsAttachedByAgent && signingStatus == SigningStatus.INPROGRESS) {
            signingStatus = SigningStatus.REQUESTED
        }


        return DocumentForSign(
                requestId = requestId,
                description = documentForSignDTO.documentType.name,
                dateSigned = documentForSignDTO.dateSigned,
                documents = documentForSignDTO.documents.map { docItemDto ->
                    sendDocumentItemForSign(requestId, docItemDto)
                },
                signingStatus = signingStatus
        )
    }

    override fun sendDocumentItemForSign(requestId: String, documentItemDto: DocumentItemDto): DocumentItem {

        return DocumentItem(
                documentId = documentItemDto.id,
                name = documentItemDto.name,
                dateUpload = documentItemDto.dateUpload,
                size = documentItemDto.size,
                extension = documentItemDto.extension,
                fileUrl = buildDocumentUrl(requestId, documentItemDto.id)
        )
    }
}
