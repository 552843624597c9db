package recognition

import bank.recognition.RecognizeInvoiceResponse
import bank.recognition.RecognizedTransactionDto
import io.reactivex.Single
import okhttp3.MultipartBody

/**
 * Uploads an invoice file for recognition and fetches the recognized payment by attachment id.
 */
interface RecognizePaymentRepository {

    fun uploadInvoice(file: MultipartBody.Part, fileName: String): Single<RecognizeInvoiceResponse>

    fun getRecognizedInvoice(attachmentId: String): Single<RecognizedTransactionDto>
}
