package app.files

import java.io.File

/**
 * A step of a file download, published by the download service: every event names the file url,
 * the file name and the notification that shows the download.
 */
abstract class FileEvent(
    open val fileUrl: String,
    open val fileName: String,
    open val notificationId: Int
) {
    val url: String
        get() = fileUrl
}

/**
 * A download under way. progress is the share downloaded in percent, worked out from the bytes
 * read so far and fullSize (0 while the size is unknown: fullSize is -1 when the server sends no
 * length).
 */
class DownloadFileInProgressState(
    override val fileUrl: String,
    override val fileName: String,
    override val notificationId: Int,
    val fullSize: Long = -1,
    progress: Long = 0
) : FileEvent(fileUrl, fileName, notificationId) {

    val downloaded: Long = progress

    val progress: Double = if (fullSize > 0) downloaded * 100.0 / fullSize else 0.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadFileInProgressState) return false
        return fileUrl == other.fileUrl && fileName == other.fileName &&
            notificationId == other.notificationId && fullSize == other.fullSize && downloaded == other.downloaded
    }

    override fun hashCode(): Int {
        var result = fileUrl.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + notificationId
        result = 31 * result + fullSize.hashCode()
        result = 31 * result + downloaded.hashCode()
        return result
    }

    override fun toString(): String {
        return "DownloadFileInProgressState(fileUrl=$fileUrl, fileName=$fileName, progress=$progress)"
    }
}

/** The download finished; file is the local copy. */
data class FileReadyEvent(
    override val fileUrl: String,
    override val fileName: String,
    override val notificationId: Int,
    val file: File
) : FileEvent(fileUrl, fileName, notificationId)

/** The download failed. */
data class DownloadError(
    override val fileUrl: String,
    override val fileName: String,
    override val notificationId: Int
) : FileEvent(fileUrl, fileName, notificationId)

/** The user cancelled the download. */
data class DownloadCancelledEvent(
    override val fileUrl: String,
    override val fileName: String,
    override val notificationId: Int
) : FileEvent(fileUrl, fileName, notificationId)

/** The list of downloaded files changed (a file was added or deleted). */
class FileListChangeEvent
