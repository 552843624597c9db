/*
 * Reads content picked through Android URIs. It decodes an image into a bitmap shrunk toward
 * 500x500 and turned upright from its EXIF orientation. It reads raw bytes, builds an ActFile
 * description from the content resolver's cursor, and wraps bytes as a multipart part for upload.
 * Reads go through the context's content resolver and reopen the URI on each call, so no state is
 * kept between calls. Cursor helpers in the companion read absent columns as null, and
 * deleteRecursively works on plain File paths without an instance.
 */
package app.files

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import app.logging.errorThrowableMessage
import app.logging.warnThrowableMessage
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FileUtil(private val context: Context) {

    fun loadBitmap(uri: Uri): Bitmap? {
        // Decoding consumes this stream fully, so EXIF rotation is read from a second stream
        // opened below. The result is null if the URI can't be opened or the data isn't a
        // decodable image.
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        return bitmap?.let {
            val options = BitmapFactory.Options()
            options.outWidth = bitmap.width
            options.outHeight = bitmap.height
            // Example: a 2000x1500 bitmap gives round(1500/500)=3 and round(2000/500)=4. The
            // smaller value, 3, wins, so the scaled bitmap is 666x500.
            val sampleSize = calculateInSampleSize(options, 500, 500)
            val width = bitmap.width / sampleSize
            val height = bitmap.height / sampleSize
            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
            var inputStream: InputStream? = null
            // A failure to reopen is only logged; degrees then falls back to 0 and the bitmap is
            // returned unrotated.
            try {
                inputStream = context.contentResolver.openInputStream(uri)
            } catch (ex: Exception) {
                errorThrowableMessage(ex, "Не удалось получить inputStream")
            }

            val degrees = inputStream?.use { stream -> getExifRotation(stream) } ?: 0
            // rotateBitmap recycles resizedBitmap, so only the returned bitmap may be used
            // afterwards.
            if (degrees != 0) rotateBitmap(resizedBitmap, degrees) else resizedBitmap
        }
    }

    fun readBytes(uri: Uri): ByteArray {
        // Loads the whole content into memory as one array.
        return BufferedInputStream(context.contentResolver.openInputStream(uri)).use { it.readBytes() }
    }

    fun getFileInfo(uri: Uri, selectedType: String? = null): ActFile? {
        try {
            // Queries all columns but reads only the first row; returns null when the cursor is
            // null or has no rows.
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val fileName = cursor.getDisplayNameOrDefault()
                    val fileUri = uri.toString()
                    // Size is 0 when the provider has no SIZE column.
                    val fileSize = cursor.readLongColumn(MediaStore.MediaColumns.SIZE) ?: 0L
                    val extension = getExtension(uri)
                    return ActFile(
                        uri = uri,
                        fileName = fileName,
                        fileUri = fileUri,
                        fileExtension = extension,
                        fileSize = fileSize,
                        fileId = null,
                        selectedType = selectedType
                    )
                }
            }
        } catch (ignored: SecurityException) {
            warnThrowableMessage(ignored, "Can not access selected file")
        }
        return null
    }

    fun toMultipartPart(uri: Uri): MultipartBody.Part {
        val bytes = readBytes(uri)
        // A null or empty cursor leaves fileName null, which becomes an empty filename in the
        // part.
        val fileName = context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getDisplayNameOrDefault() else null
            }
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), bytes)
        // Every part uses the form field name files[].
        return MultipartBody.Part.createFormData("files[]", fileName ?: "", requestFile)
    }

    /**
     * Returns the smaller of the rounded height and width ratios, or 1 when both sides already
     * fit. Because of rounding, a ratio of 1.4 gives 1, so the scaled result can still exceed the
     * requested box.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height: Int, width: Int) = options.outHeight to options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = Math.round(height / reqHeight.toFloat())
            val halfWidth: Int = Math.round(width / reqWidth.toFloat())
            inSampleSize = if (halfHeight < halfWidth) halfHeight else halfWidth
        }
        return inSampleSize
    }

    private fun getExtension(uri: Uri): String {
        // Empty string when the provider reports no MIME type or MimeTypeMap knows no extension
        // for it.
        return context.contentResolver.getType(uri)?.let { mimeType ->
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        } ?: ""
    }

    private fun getExifRotation(inputStream: InputStream): Int {
        val exif = ExifInterface(inputStream)
        // Only the three plain rotations are mapped; mirrored, transposed or missing orientations
        // yield 0.
        return when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    private fun rotateBitmap(source: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.preRotate(degrees.toFloat())
        // filter=true smooths the resampling; for 90 and 270 degrees the matrix swaps the result's
        // width and height.
        val newBitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        source.recycle()
        return newBitmap
    }

    companion object {
        private fun Cursor.getDisplayNameOrDefault(): String {
            // Falls back to a fixed name when the column is missing, null or empty.
            return readStringColumn(MediaStore.MediaColumns.DISPLAY_NAME)?.takeIf { it.isNotEmpty() } ?: "безымянный"
        }

        private fun <T> Cursor.readColumn(columnName: String, block: Cursor.(Int) -> T?): T? {
            val columnIndex = getColumnIndex(columnName)
            // getColumnIndex returns -1 for an unknown column, so absent columns read as null
            // instead of failing.
            return if (columnIndex == -1) null else block(columnIndex)
        }

        private fun Cursor.readStringColumn(columnName: String): String? = readColumn(columnName) { getString(it) }
        private fun Cursor.readLongColumn(columnName: String): Long? = readColumn(columnName) { getLong(it) }

        /**
         * Children are always deleted, while init decides whether fileOrDirectory itself is
         * removed, so init=false empties a directory but keeps it. A null listFiles result counts
         * as no children.
         */
        fun deleteRecursively(fileOrDirectory: File, init: Boolean) {
            if (fileOrDirectory.isDirectory) {
                for (child in fileOrDirectory.listFiles() ?: emptyArray()) {
                    deleteRecursively(child, true)
                }
            }
            if (init) {
                fileOrDirectory.delete()
            }
        }
    }
}
