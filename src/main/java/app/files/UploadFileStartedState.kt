/*
 * Upload state marking that a URI's upload began. Two started states are equal exactly when their
 * URIs are, and hashCode uses only the URI.
 */
package app.files

import android.net.Uri

class UploadFileStartedState(override val uri: Uri) : UploadFileState(uri) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadFileStartedState) return false

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return "UploadFileStartedState(uri=$uri)"
    }
}
