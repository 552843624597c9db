/*
 * Sealed base of the upload states, each tied to the URI being uploaded.
 */
package app.files

import android.net.Uri

sealed class UploadFileState(open val uri: Uri)
