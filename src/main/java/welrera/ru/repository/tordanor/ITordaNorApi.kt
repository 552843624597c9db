package welrera.ru.repository.tordanor

import app.signing.DocumentsForAddToSignRequest
import app.signing.DocumentsForSignDto
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Documents the bank asks a client to upload and sign, all under one request id.
 */
interface ITordaNorApi {
    @GET("/api/tordanor/{requestId}")
    fun loadDocumentsForSign(@Path("requestId") requestId: String): Single<DocumentsForSignDto>

    @POST("/api/tordanor/{requestId}/documents")
    fun addDocumentForSign(
        @Path("requestId") requestId: String,
        @Body request: DocumentsForAddToSignRequest
    ): Single<DocumentsForSignDto>

    @DELETE("/api/tordanor/{requestId}/documents/{documentId}")
    fun deleteDocument(
        @Path("requestId") requestId: String,
        @Path("documentId") documentId: String
    ): Completable

    @POST("/api/tordanor/{requestId}/sign")
    fun sign(@Path("requestId") requestId: String): Completable

    /**
     * The id of the SMS sent comes back in the "RequestSmsId" response header, so the whole
     * Result is returned.
     */
    @POST("/api/tordanor/{requestId}/sign/sendsms")
    fun sendsms(@Path("requestId") requestId: String): Single<Result<ResponseBody>>

    /**
     * The SMS code and its request id travel in headers; this request has no body.
     */
    @POST("/api/tordanor/{requestId}/sign/entersmscode")
    fun confirm(
        @Path("requestId") requestId: String,
        @Header("RequestSmsId") requestSmsId: String,
        @Header("MB-SMS-VALIDATION") smsCode: String
    ): Completable
}
