/*
 * Writes an HTTP response body to a file in a repository directory and reports the work as a
 * stream of FileEvent items. download wraps streamToFile in an Observable. streamToFile takes the
 * output name from Content-Disposition through the companion parsers and copies the bytes while
 * emitting progress. It may then copy the result to external storage before emitting
 * FileReadyEvent. Any failure ends the stream with a DownloadError item rather than an error
 * signal.
 */
package welrera.ru.commonapp.service.download

import androidx.annotation.VisibleForTesting
import app.di.files.FileRepository
import app.files.DownloadError
import app.files.DownloadFileInProgressState
import app.files.FileEvent
import app.files.FileReadyEvent
import app.logging.errorThrowableMessage
import download.storage.FileStorage
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder

/**
 * fileName is the fallback when the response gives no usable name and is also the name put in
 * DownloadError; destDirName picks the internal directory, or "other" when null.
 */
class FileDownloader(
    private val filesRepository: FileRepository,
    private val notificationId: Int,
    private val fileUrl: String,
    private val storage: FileStorage,
    private val fileName: String,
    private val destDirName: String? = null,
    private val addToExternal: Boolean = true
) {
    /**
     *  Размер буфера для считывания данных с сервера.
     */
    private val bufferSize = 1024 * 100

    /**
     *  Время между отправками сообщений об изменении состояния файла.
     */
    private val progressIntervalMs: Long = 1500


    /**
     * When the target name is absent in externalFolder, storage.findFile may supply an existing
     * file that becomes the target instead; failures are logged and rethrown so the caller's catch
     * handles them.
     */
    private fun copyToExternal(
        externalFolder: File,
        internalFile: File
    ): File {
        var destExternalFile = File(externalFolder, internalFile.name)

        if (!storage.exists(destExternalFile))
            storage.findFile(externalFolder, destExternalFile.name)?.let { destExternalFile = it }

        return try {
            storage.copyToExternal(internalFile, destExternalFile)
        } catch (ex: Throwable) {
            errorThrowableMessage(ex, "Failed to save a downloaded file")
            throw ex
        }
    }

    /**
     *  Функция получения полного названия файла (с расширением).
     */
    private fun resolveFileName(responseBody: Response<ResponseBody>): String {
        // filename* is tried first in decodeFileName; File(it).name keeps only the last path
        // segment, so "a/b.txt" becomes "b.txt", and empty, "." or ".." results fall back to
        // fileName.
        responseBody.headers()["Content-Disposition"]?.run {
            val filenameStar = extractFilenameStar(this)
            val filename = extractFilename(this)
            decodeFileName(this, filenameStar, filename)
                ?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?.let { return it }
        }
        return fileName
    }

    private fun streamToFile(
        responseBody: Response<ResponseBody>,
        emitter: ObservableEmitter<FileEvent>
    ) {
        val startTime = System.currentTimeMillis()
        val byteArray = ByteArray(bufferSize)

        // These steps run before the try, so a null body, a throw from resolveFileName or a failed
        // createNewFile is caught by Observable.create and still ends in DownloadError.
        val body = responseBody.body()!!
        val contentLength = body.contentLength()

        val outputFileName = resolveFileName(responseBody)

        val outputFileDir = filesRepository.getDirectory(destDirName ?: "other")
        val outputFile = File(outputFileDir, outputFileName)

        if (!outputFile.exists()) {
            outputFile.createNewFile()
        }

        try {
            body.byteStream().buffered(bufferSize).use { input ->
                var lastTime = startTime

                FileOutputStream(outputFile).use { fos ->
                    var totalFilesRead: Long = 0

                    while (true) {
                        // read may fill only part of the buffer, so only filesRead bytes are
                        // written; -1 marks the end of the body.
                        val filesRead = input.read(byteArray)

                        if (filesRead == -1) {
                            break
                        }

                        fos.write(byteArray, 0, filesRead)

                        totalFilesRead += filesRead.toLong()

                        val currentTime = System.currentTimeMillis()
                        val spent = currentTime - lastTime

                        // Progress goes out only once progressIntervalMs has passed since the
                        // start or the last report, so a body read within 1500 ms yields no
                        // progress item at all.
                        if (spent >= progressIntervalMs) {
                            emitter.onNext(
                                DownloadFileInProgressState(
                                    fileUrl = fileUrl,
                                    fileName = outputFileName,
                                    notificationId = notificationId,
                                    fullSize = contentLength,
                                    progress = totalFilesRead
                                )
                            )
                            lastTime = System.currentTimeMillis()
                        }
                    }
                    fos.flush()
                }
            }

            // Copying needs both addToExternal and a destDirName; the copied File is not used, and
            // FileReadyEvent still points at the internal file.
            if (addToExternal) {
                destDirName?.let { copyToExternal(filesRepository.createDirectory(it), outputFile) }
            }


            emitter.onNext(
                FileReadyEvent(
                    fileUrl = fileUrl,
                    fileName = outputFileName,
                    notificationId = notificationId,
                    file = outputFile
                )
            )
            emitter.onComplete()
        } catch (e: Throwable) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

    fun download(
        responseBody: Response<ResponseBody>
    ): Observable<FileEvent> {
        // onErrorReturnItem turns any error into one DownloadError that carries the constructor's
        // fileName rather than the resolved name, and then completes the stream.
        return Observable.create<FileEvent> { emitter -> streamToFile(responseBody, emitter) }
            .onErrorReturnItem(DownloadError(
                fileUrl = fileUrl,
                fileName = fileName,
                notificationId = notificationId
            ))
    }

    companion object {
        @VisibleForTesting
        fun extractFilename(contentDisposition: String): String {
            // Returns the whole trimmed part with its prefix, e.g. filename="a.txt"; with several
            // matches the lexicographically smallest wins, and with none the result is empty.
            return contentDisposition.split(";")
                .asSequence()
                .map { it.trim() }
                .filter { it.startsWith("filename=") }
                .sorted()
                .firstOrNull() ?: ""
        }

        @VisibleForTesting
        fun extractFilenameStar(contentDisposition: String): String {
            return contentDisposition.split(";")
                .asSequence()
                .map { it.trim() }
                .filter { it.startsWith("filename*=") }
                .sorted()
                .firstOrNull() ?: ""
        }

        @VisibleForTesting
        fun decodeFileName(contentDisposition: String, fileNameUTF8: String, fileName: String): String? {
            return when {
                fileNameUTF8.isNotEmpty() -> {
                    val fileNameStar = fileNameUTF8.split("filename*=")

                    // Only the utf-8'' (in any case) and UTF-8" prefixes are decoded. Any other
                    // charset returns null without falling back to the plain filename.
                    if (fileNameStar.size > 1 && (fileNameStar[1].startsWith("utf-8\'\'", ignoreCase = true) || fileNameStar[1].startsWith("UTF-8\""))) {
                        // Example: filename*=UTF-8''my%20file.txt loses its prefix and decodes to
                        // "my file.txt"; URLDecoder also turns "+" into a space and throws on a
                        // malformed percent escape.
                        return URLDecoder.decode(
                            fileNameStar[1]
                                .replace("utf-8\'\'", "", ignoreCase = true)
                                .replace("UTF-8\"", "")
                                .replace("\"", "")
                                .trim(),
                            "UTF-8"
                        )
                    }

                    null
                }
                fileName.isNotEmpty() && fileNameUTF8.isEmpty() -> {
                    val fileNamePlain = fileName.split("filename=")

                    if (fileNamePlain.size > 1) {
                        // Example: filename="report 1.pdf" splits into an empty part and "report
                        // 1.pdf" in quotes; removing the quotes gives report 1.pdf.
                        return URLDecoder.decode(
                            fileNamePlain[1]
                                .replace("filename=", "")
                                .replace("\"", "")
                                .trim(),
                            "UTF-8"
                        )
                    }

                    null
                }
                else -> null
            }
        }
    }
}
