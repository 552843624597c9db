/*
 * Upload state for a URI whose upload ended with an error; equality requires the same class, error
 * and URI.
 */
package app.files

import android.net.Uri

class UploadFileFailedState(val error: Throwable, override val uri: Uri) : UploadFileState(uri) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadFileFailedState) return false

        // Throwable does not override equals, so failures holding different exception instances
        // compare unequal.
        if (error != other.error) return false
        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = error.hashCode()
        result = 31 * result + uri.hashCode()
        return result
    }

    override fun toString(): String {
        return "UploadFileFailedState(error=$error, uri=$uri)"
    }
}
