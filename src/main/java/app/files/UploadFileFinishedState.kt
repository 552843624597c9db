/*
 * Upload state for a URI whose upload finished with a file id. It equals only another finished
 * state with the same id and URI.
 */
package app.files

import android.net.Uri

class UploadFileFinishedState(val fileId: String, override val uri: Uri) : UploadFileState(uri) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadFileFinishedState) return false

        if (fileId != other.fileId) return false
        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both compared fields with the multiplier 31, keeping hashCode consistent with
        // equals.
        var result = fileId.hashCode()
        result = 31 * result + uri.hashCode()
        return result
    }

    override fun toString(): String {
        return "UploadFileFinishedState(fileId=$fileId, uri=$uri)"
    }
}
