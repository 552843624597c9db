/*
 * Invoice recognition in two calls: an invoice file is uploaded as a multipart part, and a
 * recognized transaction is fetched later by attachment id, which fills the {attachmentId} path
 * segment.
 */
package welrera.ru.repository.paymentRecognize

import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import bank.recognition.RecognizeInvoiceResponse
import bank.recognition.RecognizedTransactionDto

interface IRecognizePaymentApi {

    @Multipart
    @POST("/api/transactions/recognize")
    fun recognizeInvoice(
        @Part file: MultipartBody.Part
    ) : Single<RecognizeInvoiceResponse>

    @GET("/api/transactions/recognize/{attachmentId}")
    fun getRecognizedInvoice(
        @Path("attachmentId") attachmentId: String
    ) : Single<RecognizedTransactionDto>
}
