package app.files

import android.net.Uri

/**
 * A file the user picked (gallery, camera, file manager): its content uri and the metadata read
 * from the content resolver. fileId is the server id once the file has been uploaded.
 */
data class ActFile(
    val uri: Uri,
    val fileName: String,
    val fileUri: String,
    val fileExtension: String?,
    val fileSize: Long,
    val fileId: String? = null,
    val selectedType: String? = null
) {
    val name: String
        get() = fileName

    val size: Long
        get() = fileSize

    val extension: String?
        get() = fileExtension
}
