/*
 * Holds a signing request with its description, optional signed date, status and attached
 * documents.
 */
package signing

import java.util.Date

data class DocumentForSign(
    val requestId: String,
    val description: String,
    val dateSigned: Date?,
    val documents: List<DocumentItem>,
    val signingStatus: SigningStatus
) {

    data class DocumentItem(
        val documentId: String,
        val name: String,
        val dateUpload: Date,
        val size: String,
        val extension: String,
        val fileUrl: String?
    ) {
        /**
         * A document counts as valid only when its id is non-empty; no other field is checked.
         */
        val valid: Boolean
            get() = documentId.isNotEmpty()
    }
}
