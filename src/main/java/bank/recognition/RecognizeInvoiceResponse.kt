package bank.recognition

import com.google.gson.annotations.SerializedName

/**
 * Answer to an invoice upload: the attachment under which the recognized transaction is later
 * fetched from /api/transactions/recognize/{attachmentId}.
 */
data class RecognizeInvoiceResponse(
    @SerializedName("AttachmentId")
    val attachmentId: String? = null
)
