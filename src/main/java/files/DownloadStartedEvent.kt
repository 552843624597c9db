package files

import app.files.FileEvent

/** A download was queued and has not sent any progress yet. */
data class DownloadStartedEvent(
    override val fileUrl: String,
    override val fileName: String,
    override val notificationId: Int
) : FileEvent(fileUrl, fileName, notificationId)
