/*
 * Saves files into the shared Downloads collection through MediaStore and finds them there again.
 * copyToExternal first deletes earlier copies that match the target name. It then inserts a
 * pending entry under a time-stamped display name, streams the bytes in and clears the pending
 * flag; the lookups only see entries whose pending flag is 0. buildNameRegex ties these steps
 * together: the pattern that deletes old copies and answers exists also matches the time-stamped
 * names that copyToExternal creates. Rows are always read newest first, ordered by _ID.
 */
package download.storage

import android.app.Application
import android.content.ContentValues
import android.os.Build.VERSION_CODES
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns.DATE_ADDED
import android.provider.MediaStore.MediaColumns.DISPLAY_NAME
import android.provider.MediaStore.MediaColumns.IS_PENDING
import android.provider.MediaStore.MediaColumns.MIME_TYPE
import android.provider.MediaStore.MediaColumns.RELATIVE_PATH
import android.provider.MediaStore.MediaColumns.SIZE
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import app.logging.info
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RequiresApi(VERSION_CODES.Q)
internal class MediaStoreFileStorage(private val context: Application) : FileStorage {

    override fun createDirectory(directory: File) {
        // директории создаются автоматически
    }

    /**
     * Returns the newest finished entry in the target's resolved relative path, which is read back
     * after the write instead of being taken from the inserted URI.
     */
    override fun copyToExternal(internalStorageFile: File, externalStorageFile: File): File {
        info(this, "Копируем $internalStorageFile в $externalStorageFile")

        // Removes earlier copies, time-stamped or not, so repeated saves of the same name do not
        // pile up.
        deleteFromMediaStore(externalStorageFile)

        val contentValues = ContentValues()
        // The stored name gains the current time; report.pdf saved at 14:05:09 becomes
        // report-140509.pdf.
        contentValues.put(DISPLAY_NAME, buildTimestampedName(externalStorageFile))
        contentValues.put(MIME_TYPE, resolveMimeType(internalStorageFile))
        contentValues.put(SIZE, internalStorageFile.length())
        // DATE_ADDED is in seconds, so 1700000000123 ms becomes 1700000000.
        contentValues.put(DATE_ADDED, internalStorageFile.lastModified() / 1000)
        contentValues.put(RELATIVE_PATH, PathResolver(externalStorageFile).resolvePath())
        // While IS_PENDING is 1, the item is hidden from other apps and from the IS_PENDING = 0
        // queries in this class.
        contentValues.put(IS_PENDING, 1)

        val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI

        val itemUri = context.contentResolver.insert(collection, contentValues)

        val itemOutputStream = context.contentResolver
            .openOutputStream(itemUri!!, "w") ?: throw IOException("Не смог открыть файл для записи")

        // The nested use blocks close both streams even if copying throws; the update below is
        // then not reached and the entry stays pending.
        FileInputStream(internalStorageFile).use { fileInputStream ->
            itemOutputStream.use {
                fileInputStream.copyTo(itemOutputStream)
            }
        }

        // Clearing the values first makes the update change only IS_PENDING.
        contentValues.clear()
        contentValues.put(IS_PENDING, 0)
        context.contentResolver.update(itemUri, contentValues, null, null)

        return queryFileByPath(PathResolver(externalStorageFile).resolvePath())!!
    }

    override fun findFile(folder: File, fileName: String): File? {
        // The whole name must match the pattern, so for report.pdf both report-140509.pdf and
        // report.txt are found but report-final.pdf is not; the first hit is the newest entry.
        val nameRegex = buildNameRegex(File(fileName)).toRegex()
        val files = listMediaStoreFiles(folder).filter { file -> nameRegex.matches(file.name) }

        return if (files.isNotEmpty()) File(folder, files.first().name) else null
    }

    override fun usesLegacyStorage() = false

    override fun exists(file: File): Boolean {
        info(this, "Проверяем существование файла ${file.absolutePath}")

        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH)
        // A file counts as existing when any finished entry in its resolved path has a matching
        // name, so a time-stamped copy such as report-140509.pdf makes report.pdf exist.
        val selection = "${MediaStore.MediaColumns.DISPLAY_NAME} REGEXP ? and ${MediaStore.MediaColumns.RELATIVE_PATH} = ? and ${MediaStore.MediaColumns.IS_PENDING} = ?"
        val selectionParameters = arrayOf(buildNameRegex(file), PathResolver(file).resolvePath(), "0")

        val sortOrder = "${MediaStore.MediaColumns._ID} DESC"
        val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI

        context.contentResolver.query(collection, projection, selection, selectionParameters, sortOrder)?.use { cursor ->
            if (cursor.count > 0) {
                // The id of the newest match is only logged, not returned.
                cursor.moveToFirst()
                info(this, "Файл существует - id ${cursor.getString(0)}")
                return true
            }
        }

        info(this, "Файл с именем ${file.name} и regex'ом ${buildNameRegex(file)} не существует")
        return false
    }

    /**
     * Удаляем из MediaStore файлы, подходящие под имя [file]
     */
    fun deleteFromMediaStore(file: File) {
        val deleteCount = context.contentResolver.delete(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            "${MediaStore.MediaColumns.DISPLAY_NAME} REGEXP ? and ${MediaStore.MediaColumns.RELATIVE_PATH} = ?",
            arrayOf(buildNameRegex(file), PathResolver(file).resolvePath()))
        info(this, "Удалено файлов: $deleteCount")
    }

    /**
     * Ведем поиск файла по [path].
     * Первый среди найденных файл возвращается в виде [File] с названием как есть
     */
    private fun queryFileByPath(path: String): File? {

        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH)

        val selection = "${MediaStore.MediaColumns.RELATIVE_PATH} = ? and ${MediaStore.MediaColumns.IS_PENDING} = ?"
        val selectionParameters = arrayOf(path, "0")
        val sortOrder = "${MediaStore.MediaColumns._ID} DESC"
        val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI

        val query = context.contentResolver.query(collection, projection, selection, selectionParameters, sortOrder)

        query?.use { cursor ->

            if (cursor.moveToNext()) {
                // Columns 2 and 1 are RELATIVE_PATH and DISPLAY_NAME from the projection, so the
                // File's parent is the relative path and not an absolute one.
                return File(cursor.getString(2), cursor.getString(1))
            }
        }

        return null
    }

    /**
     * В зависимости от расширения File, мы определяем MimeType(тип данных)
     */
    private fun resolveMimeType(file: File, defaultMimeType: String = "*/*"): String {

        // Characters outside this set are stripped because getFileExtensionFromUrl returns an
        // empty string for names that contain others; /files/Отчёт 1.PDF becomes files1.PDF, which
        // gives the extension PDF.
        val invalidCharReg = "[^a-zA-Z_0-9.\\-()%]"
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.path.replace(invalidCharReg.toRegex(), ""))

        return if (extension != null) {
            // Lower-casing lets PDF map to application/pdf; an unknown or empty extension finds no
            // type and falls back to defaultMimeType.
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault())) ?: defaultMimeType
        } else {
            defaultMimeType
        }
    }

    /**
     * Для сохранения в MediaStore добавляем к названию файла текущее время
     * без знака сепаратора (точки и т.п.)
     */
    private fun buildTimestampedName(file: File): String {
        val currentTime = SimpleDateFormat("HHmmss", Locale.getDefault()).format(Calendar.getInstance().time)
        return "${file.nameWithoutExtension}-$currentTime.${file.extension}"
    }

    /**
     * Строим регулярное выражение для поиска в MediaStore версий файла,
     * к названию которых могло быть добавлено время
     */
    private fun buildNameRegex(file: File): String {

        // Regex metacharacters are escaped so names like report(1) match literally.
        val fileName = Regex.escape(file.nameWithoutExtension)

        var namePrefix = fileName
        if (fileName.startsWith("\\(") && fileName.startsWith("\\)")) {
            val fileNoNumbering = fileName.substring(0, file.nameWithoutExtension.length - 7)
            namePrefix = fileNoNumbering
        }

        // Matches a dash-digit suffix as added by buildTimestampedName, or the base name itself
        // with any extension. For report, both report-140509.pdf and report.pdf match.
        return ("$namePrefix-[0-9].*|${fileName}(\\..*)?").toRegex().toString()
    }

    /**
     * Получаем содержимое определенной директории MediaStore
     */
    fun listMediaStoreFiles(directory: File): List<File> {
        // RELATIVE_PATH is compared for exact equality, so the directory's own name and a trailing
        // separator are appended to its resolved path.
        val selectionArgs = arrayOf("${PathResolver(directory).resolvePath() + directory.name}${File.separator}", "0")
        val files = mutableListOf<File>()

        context.contentResolver.query(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH),
            "${MediaStore.MediaColumns.RELATIVE_PATH} = ? and ${MediaStore.MediaColumns.IS_PENDING} = ?",
            selectionArgs,
            "${MediaStore.MediaColumns._ID} DESC")?.use { cursor ->

            while (cursor.moveToNext()) {
                // Entries are collected newest first; a folder with no finished entries, or a null
                // cursor, gives an empty list.
                files += File(cursor.getString(2), cursor.getString(1))
            }
        }

        return files
    }
}
