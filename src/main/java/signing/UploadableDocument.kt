/*
 * Pairs a document to sign with the state of its file upload.
 */
package signing

import app.files.UploadFileState

data class UploadableDocument(
    val documentItem: DocumentForSign.DocumentItem,
    val uploadFileState: UploadFileState
)
