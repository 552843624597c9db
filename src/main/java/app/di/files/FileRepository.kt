/*
 * Declares file operations: uploads (plain or signed), downloads, a local file cache, directory
 * helpers and sending a transaction. Network and cache reads return RxJava Single, Observable or
 * Completable, while saveFile and the directory methods run synchronously on the caller's thread.
 */
package app.di.files

import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

interface FileRepository {

    fun uploadFile(file: MultipartBody.Part): Single<ResponseBody>

    fun uploadSignedFile(
        file: MultipartBody.Part,
        signerId: String,
        type: PassportPageType,
        companyId: String
    ): Single<ResponseBody>

    /**
     * Returns the whole Retrofit Response, so callers can check status and headers before reading
     * the body.
     */
    fun downloadFile(fileUrl: String): Observable<Response<ResponseBody>>

    fun saveFile(fileId: String, fileBody: File)

    fun getFile(fileId: String): Single<File>

    fun deleteFile(file: File): Completable

    fun getCachedFiles(): Single<List<File>>

    fun createDirectory(directoryName: String): File

    fun getDirectory(directoryName: String): File

    fun sendTransaction(transactionId: String, isSwift: Boolean): Completable
}
