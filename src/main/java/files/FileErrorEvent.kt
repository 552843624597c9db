package files

import app.files.FileEvent

/** The downloaded file could not be read or saved on the device. */
data class FileErrorEvent(
    override val fileUrl: String,
    override val fileName: String,
    override val notificationId: Int
) : FileEvent(fileUrl, fileName, notificationId)
