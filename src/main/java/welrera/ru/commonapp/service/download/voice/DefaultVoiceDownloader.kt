/*
 * Returns a local voice file for a URL and downloads it only when the repository's file for that
 * URL does not exist yet. A download goes through FileDownloader into the "voice" directory
 * without an external copy and keeps only its final event. On success it passes the URL and file
 * to saveFile before returning the file.
 */
package welrera.ru.commonapp.service.download.voice

import app.di.files.FileRepository
import app.files.FileReadyEvent
import app.formatting.DateUtils
import download.storage.FileStorage
import io.reactivex.Single
import welrera.ru.commonapp.service.download.FileDownloader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DefaultVoiceDownloader(
    private val filesRepository: FileRepository,
    private val externalStorage: FileStorage
) : VoiceDownloader {

    override fun downloadFile(fileUrl: String): Single<File> {
        return filesRepository.getFile(fileUrl)
            .flatMap { file ->
                if (file.exists()) {
                    Single.just(file)
                } else {
                    downloadRemote(fileUrl)
                }
            }
    }

    private fun downloadRemote(fileUrl: String): Single<File> {
        // The filter drops progress items so that singleOrError receives the final FileReadyEvent
        // or DownloadError; a DownloadError becomes the RuntimeException below.
        return filesRepository.downloadFile(fileUrl)
            .flatMap { responseBody ->
                FileDownloader(
                    filesRepository = filesRepository,
                    notificationId = 0,
                    fileUrl = fileUrl,
                    storage = externalStorage,
                    fileName = buildFileName(),
                    destDirName = "voice",
                    addToExternal = false
                ).download(responseBody)
            }
            .filter(FinishedDownloadPredicate)
            .singleOrError()
            .flatMap { downloadInfo ->
                if (downloadInfo is FileReadyEvent) {
                    filesRepository.saveFile(fileUrl, downloadInfo.file)
                    Single.just(downloadInfo.file)
                } else {
                    Single.error(RuntimeException("Voice download error $fileUrl"))
                }
            }
    }

    /**
     * The timestamp name is only a fallback; a usable Content-Disposition name from the response
     * replaces it in FileDownloader.
     */
    private fun buildFileName(): String {
        val date = Date()
        // The pattern uses a 24-hour hour, minutes and seconds, so at 14:05:07.042 the time
        // part is "14-05-07.042".
        val format = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss.SSS", Locale.getDefault())
        val formattedDate = DateUtils.formatDate(date, format)

        return "downloaded-voice-$formattedDate.mp4"
    }
}
