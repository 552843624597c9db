/*
 * Prepares a PDF for sharing: getFileUri turns the file into a content URI, and createShareIntent
 * attaches that URI to an ACTION_SEND intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object ShareHelper {

    fun createShareIntent(fileUri: Uri) = Intent(Intent.ACTION_SEND).apply {
        type = "application/pdf"
        putExtra(Intent.EXTRA_STREAM, fileUri)
        // Lets the receiving app read the content URI even though it has no access to the file
        // itself.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    fun getFileUri(context: Context, file: File): Uri {
        // The package name is used as the provider authority, so a FileProvider must be declared
        // with it, or this call throws.
        return FileProvider.getUriForFile(context.applicationContext,
            context.packageName,
            file)
    }

}
