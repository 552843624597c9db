/*
 * Declares Retrofit endpoints for uploading files, uploading certificate application documents,
 * downloading a file by URL and posting two transaction-scoped requests. Each call returns an
 * RxJava type, and the request runs when that type is subscribed to.
 */
package welrera.ru.repository.files.serverApi

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface IFileServerApi {

    @Multipart
    @POST("api/v2/files")
    fun uploadFile(
        @Part file: MultipartBody.Part
    ): Single<ResponseBody>

    /**
     * Each form field is its own MultipartBody.Part, so the caller must build type, companyId and
     * signerId as named parts alongside the file.
     */
    @Multipart
    @POST("api/certificates/applications/documents")
    fun uploadFileForECP(
        @Part type: MultipartBody.Part,
        @Part companyId: MultipartBody.Part,
        @Part signerId: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): Single<ResponseBody>

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Observable<Response<ResponseBody>>

    /**
     * The leading slash makes these paths resolve from the host root, unlike the relative upload
     * paths.
     */
    @POST("/api/obbeno/Welrera/transactions/{transactionId}/dalnomex/request")
    fun requestDalnoMex(@Path("transactionId") transactionId: String): Completable

    @POST("/api/transactions/{transactionId}/dalnomex/swift/request")
    fun requestSwiftDalnoMex(@Path("transactionId") transactionId: String): Completable
}
