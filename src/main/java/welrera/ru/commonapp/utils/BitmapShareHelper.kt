package welrera.ru.commonapp.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Shares a picture, such as a QR code, with other apps: the bitmap is written as a PNG into the
 * app's cache and handed out through the FileProvider whose authority is the package name.
 */
class BitmapShareHelper @Inject constructor(private val context: Context) {

    fun createShareIntent(bitmap: Bitmap): Intent {
        val directory = File(context.cacheDir, SHARED_DIRECTORY).apply { mkdirs() }
        val file = File(directory, SHARED_FILE_NAME)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context.applicationContext, context.packageName, file)
        return Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            // The receiving app needs this flag to read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    private companion object {
        const val SHARED_DIRECTORY = "shared"
        const val SHARED_FILE_NAME = "shared_image.png"
    }
}
