package app.comet

import com.google.gson.annotations.SerializedName
import bank.recognition.RecognizedTransactionDto

/**
 * Comet message "RecognizeInvoice". The recognized invoice; null when the message has no "Data".
 */
class SignatureMetadataPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: RecognizedTransactionDto? = null

    companion object
}
