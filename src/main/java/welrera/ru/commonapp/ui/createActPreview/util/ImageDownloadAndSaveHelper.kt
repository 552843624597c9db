/*
 * Turns image response bodies and bitmaps into files under a Welrera folder in public Downloads,
 * and deletes them again by type. processAndSaveImage first trims the target folder, then decodes
 * the stream and passes the bitmap to saveBitmapToFile, which names files
 * cropped_image_<type>_<millis><ext>. deleteCroppedImages depends on that naming, matching files
 * by the same type prefix in the folder from getCropDirectory. All file work runs on
 * Dispatchers.IO.
 */
package welrera.ru.commonapp.ui.createActPreview.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import logging.info
import logging.warn
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welrera.ru.commonapp.ui.createActPreview.imageFrameAct.imageFrameActView.ImageFormat
import okhttp3.ResponseBody

object ImageDownloadAndSaveHelper {

    suspend fun deleteCroppedImages(
        type: CroppedImageType,
        onComplete: () -> Unit = {}
    ) = withContext(Dispatchers.IO) {
        // For NONE the function returns before onComplete, so the callback runs only for SIGNATURE
        // and SEAL.
        val (prefix, dir) = when (type) {
            CroppedImageType.SIGNATURE -> "cropped_image_signature_" to getCropDirectory(CroppedImageType.SIGNATURE)
            CroppedImageType.SEAL -> "cropped_image_seal_" to getCropDirectory(CroppedImageType.SEAL)
            CroppedImageType.NONE -> return@withContext
        }

        // Matching uses contains, so a file saved as cropped_image_seal_1700000000000.jpg matches
        // the SEAL prefix, and files without the prefix are left untouched.
        dir.listFiles()?.forEach { file ->
            if (file.name.contains(prefix)&& !file.delete())
                warn("Не удалось удалить файл: ${file.absolutePath}")
             else if (file.name.contains(prefix)){
                info("Удалён файл: ${file.absolutePath}")
            }
        }
        onComplete()
    }

    fun getDownloadDirectory(): File {
        // The directory is created if absent; the mkdirs result is ignored, so the File is
        // returned either way.
        return File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "Welrera"
        ).apply { mkdirs() }
    }

    suspend fun processAndSaveImage(
        responseBody: ResponseBody,
        dir: File,
        type: CroppedImageType,
        maxCacheFiles: Int = 3
    ): Uri? = withContext(Dispatchers.IO) {
        // Any exception from cleanup, reading or decoding yields null instead of propagating.
        try {
            // Удаляем самый старый файл, если файлов в папке больше maxCacheFiles
            cleanUpPreviewCache(dir, maxCacheFiles)

            val inputStream = responseBody.byteStream()
            // decodeStream returns null for undecodable data, in which case nothing is saved and
            // null is returned.
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            bitmap?.let {
                saveBitmapToFile(it, dir, type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun saveBitmapToFile(
        bitmap: Bitmap,
        targetDir: File,
        type: CroppedImageType,
        format: ImageFormat = ImageFormat.JpegFormat
    ): Uri? = withContext(Dispatchers.IO) {
        val compressFormat = format.getCompressFormat()
        val ext = ImageFormat.getExtension(compressFormat)
        val fileName =
            "cropped_image_${type.name.lowercase()}_${System.currentTimeMillis()}$ext"
        val file = File(targetDir, fileName)
        try {
            // Quality 100 is passed to compress.
            FileOutputStream(file).use { out ->
                bitmap.compress(compressFormat, 100, out)
            }
            Uri.fromFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private suspend fun cleanUpPreviewCache(dir: File, maxCacheFiles: Int) {
        withContext(Dispatchers.IO) {
            // At most one file is removed per call. With 4 files and maxCacheFiles 3, only the
            // oldest by lastModified is deleted, and the following save brings the count back to
            // 4.
            dir.listFiles()
                ?.toList()
                ?.sortedWith(compareBy { it.lastModified() })
                ?.takeIf { it.size > maxCacheFiles }  // если меньше, ничего не делаем
                ?.take(1) // удаляем только самый старый
                ?.forEach { file ->
                    if (file.exists() && !file.delete()) {
                        warn("Не удалось удалить файл: ${file.absolutePath} из кэша")
                    } else {
                        info("Файл удален из кэша: ${file.absolutePath}")
                    }
                }
        }
    }

    /**
     * Each type maps to its own subfolder of the Downloads/Welrera directory, created on demand.
     */
    fun getCropDirectory(type: CroppedImageType): File {
        val dirName = when (type) {
            CroppedImageType.SIGNATURE -> "cropped_signatures"
            CroppedImageType.SEAL -> "cropped_seals"
            CroppedImageType.NONE -> "cropped_misc" // fallback
        }
        return File(getDownloadDirectory(), dirName).apply { mkdirs() }
    }


}
