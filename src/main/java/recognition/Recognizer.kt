package recognition

import bank.recognition.RecognizeInvoiceResponse
import bank.recognition.RecognizedTransactionDto
import io.reactivex.Single
import okhttp3.MultipartBody
import welrera.ru.repository.paymentRecognize.IRecognizePaymentApi

/**
 * RecognizePaymentRepository over IRecognizePaymentApi. The file name travels inside the part, so
 * fileName is not sent separately.
 */
class Recognizer(private val api: IRecognizePaymentApi) : RecognizePaymentRepository {

    override fun uploadInvoice(file: MultipartBody.Part, fileName: String): Single<RecognizeInvoiceResponse> =
        api.recognizeInvoice(file)

    override fun getRecognizedInvoice(attachmentId: String): Single<RecognizedTransactionDto> =
        api.getRecognizedInvoice(attachmentId)
}
