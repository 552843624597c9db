/*
 * Implements the file repository by combining a local file table, a cache directory, a public
 * Downloads subfolder and the file server API. Construction creates the folder sets in both places
 * before any method runs. Saved files map an id to an absolute path through the DAO on the IO
 * scheduler. Network calls pass straight through to the server API.
 */
package welrera.ru.repository.files.impl

import android.annotation.SuppressLint
import android.os.Environment
import app.di.files.FileRepository
import app.di.files.PassportPageType
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.Observable
import logging.warnThrowable
import welrera.ru.repository.bd.LocalDatabase
import welrera.ru.repository.bd.entity.FileEntity
import welrera.ru.repository.files.serverApi.IFileServerApi
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import io.reactivex.schedulers.Schedulers
import download.storage.FileStorage
import java.io.File
import java.io.FileNotFoundException

internal class FileRepositoryImpl(
    private val fileServerApi: IFileServerApi,
    private val databaseManager: LocalDatabase,
    private val externalStorage: FileStorage,
    private val cacheDir: File,
) : FileRepository {

    companion object {
        /**
         * Built once from the public Downloads directory plus an app subfolder with a trailing
         * separator, so child Files resolve inside it.
         */
        private val appDownloadsDir =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}" +
                "${File.separator}ExampleBank${File.separator}"
    }

    /**
     * Each subscription re-emits the same database and reads fileDao on the IO scheduler, so DAO
     * work chained after it runs off the caller's thread.
     */
    private val fileEntitiesSource by lazy {
        Single
            .just(databaseManager)
            .subscribeOn(Schedulers.io())
            .map { it.fileDao }
    }

    // Returned when no saved file is found for an id
    private val noExistFile by lazy { File("NOEXIST_FILE_PATH") }

    /**
     * This disk I/O runs on whichever thread constructs the repository.
     */
    init {
        prepareDownloadDirectories()
        createCacheDirectories()
    }

    private fun createCacheDirectories() {
        with(cacheDir) {
            // This list includes voice, which the downloads list lacks. Missing folders are
            // created together with their parents, and existing ones are left alone.
            arrayOf(
                "statements",
                "transactions",
                "docs",
                "chat",
                "voice",
                "checking_obdator",
                "invoice",
                "currency_notifications",
                "inquiries",
                "swift_files",
                "payment_reason_files",
                "other",
                "acts_with_signature",
                "acts_without_signature"
            ).forEach {
                val directory = File(this, it)
                if (!directory.exists()) {
                    directory.mkdirs()
                }
            }
        }
    }

    private fun prepareDownloadDirectories() {
        arrayOf(
            "statements",
            "transactions",
            "docs",
            "chat",
            "checking_obdator",
            "invoice",
            "currency_notifications",
            "inquiries",
            "swift_files",
            "payment_reason_files",
            "other",
            "acts_with_signature",
            "acts_without_signature"
        ).forEach {
            val file = File(appDownloadsDir, it)
            externalStorage.createDirectory(file)
        }
    }

    private fun deleteFileSync(file: File) {
        // The Boolean result is discarded, so deleteFile completes whether or not anything was
        // removed.
        file.delete()
    }

    private fun emitStatementFiles(emitter: SingleEmitter<List<File>>) {
        val file = getDirectory("statements")
        if (file.exists()) {
            // Only the statements folder is listed. listFiles gives null when the path is not a
            // readable directory, and that becomes an empty list rather than an error.
            val files = file.listFiles()?.toList().orEmpty()
            emitter.onSuccess(files)
        } else {
            emitter.onError(FileNotFoundException("${file.absolutePath} not exists"))
        }
    }

    override fun sendTransaction(transactionId: String, isSwift: Boolean): Completable {
        return when (isSwift) {
            true -> fileServerApi.requestSwiftDalnoMex(transactionId)
            else -> fileServerApi.requestDalnoMex(transactionId)
        }
    }

    @SuppressLint("CheckResult")
    override fun saveFile(fileId: String, file: File) {
        // The insert runs on the IO scheduler after this method returns, and failures are only
        // logged, so callers cannot wait for it or see whether it worked.
        fileEntitiesSource.subscribe(
            { it.insert(FileEntity(fileId, file.absolutePath)) },
            { warnThrowable(throwable = it) }
        )
    }

    override fun getFile(fileId: String): Single<File> {
        // Any error while looking up or mapping the row is replaced by the placeholder file, so
        // this Single does not fail for an unknown id.
        return fileEntitiesSource.map { it.findByFileId(fileId) }
            .map { File(it.filePath) }
            .onErrorReturn { noExistFile }
    }

    override fun getDirectory(directoryName: String): File {
        return File(cacheDir, directoryName)
    }

    override fun deleteFile(file: File): Completable {
        return Completable.fromAction { deleteFileSync(file) }
    }

    override fun downloadFile(fileUrl: String): Observable<Response<ResponseBody>> {
        return fileServerApi.downloadFile(fileUrl)
    }

    override fun getCachedFiles(): Single<List<File>> {
        return Single.create { emitStatementFiles(it) }
    }

    override fun createDirectory(directoryName: String): File {
        // Only builds a path under the downloads folder and creates nothing on disk.
        return File(appDownloadsDir, directoryName)
    }

    override fun uploadFile(file: MultipartBody.Part): Single<ResponseBody> {
        return fileServerApi.uploadFile(file)
    }

    override fun uploadSignedFile(
        file: MultipartBody.Part,
        signerId: String,
        type: PassportPageType,
        companyId: String
    ): Single<ResponseBody> {
        // Each extra value is wrapped as its own multipart form field. The enum is sent as its
        // toString text, and signerId is sent under the ownerId name.
        return fileServerApi.uploadFileForECP(
            type = MultipartBody.Part.createFormData(
                "type",
                type.toString()
            ),
            companyId = MultipartBody.Part.createFormData("companyId", companyId),
            signerId = MultipartBody.Part.createFormData("ownerId", signerId),
            file = file,
        )
    }
}
