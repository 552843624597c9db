package download.storage

import android.app.Application
import app.logging.info
import java.io.File
import java.io.IOException

/**
 * Работа с устаревшей файловой системой / без Media Store
 */
internal class LegacyFileStorage(private val context: Application) : FileStorage {

    /**
     * Создаем директорию для сохранения файла, если ее нет
     */
    private fun File.createParentDirs() {
        parentFile?.run {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    /**
     * Удаляем файл, если он есть
     */
    private fun File.deleteIfExists() {
        if (exists()) {
            delete()
        }
    }

    override fun createDirectory(directory: File) {
        directory.mkdir()
    }

    @Throws(IOException::class)
    override fun copyToExternal(internalStorageFile: File, externalStorageFile: File): File {
        info(this, "Копируем $internalStorageFile в $externalStorageFile")

        // Removing an old copy first is required: createNewFile returns false when the file
        // already exists, which would throw below.
        externalStorageFile.deleteIfExists()
        externalStorageFile.createParentDirs()

        if (!externalStorageFile.createNewFile()) {
            throw IOException("Can not create file ${externalStorageFile.absolutePath}")
        }

        // Overwrite is true, so copyTo replaces the empty file just created.
        return internalStorageFile.copyTo(externalStorageFile, true)
    }

    /**
     * Находим файл в каталоге [folder], имя которого начинается
     * с имени [fileName] без расширения
     */
    override fun findFile(folder: File, fileName: String): File? {
        // Matches the name without extension, alone or with a dash-digit suffix, and any extension.
        // For report.pdf, report.txt and report-2.txt match, report-final.pdf doesn't.
        val nameRegex = Regex(Regex.escape(fileName.substringBeforeLast(".")) + "(-[0-9].*|\\..*)?")
        val files = listFilesSafe(folder).filter { file -> file.name.matches(nameRegex) }

        // Returns the first match. listFiles gives no guaranteed order.
        return if (files.isNotEmpty()) File(folder, files.first().name) else null
    }

    override fun usesLegacyStorage() = true

    override fun exists(file: File) = file.exists()

    /**
     * Безопасно получить список файлов в папке
     */
    fun listFilesSafe(directory: File): List<File> {
        // listFiles returns null for a missing or unreadable folder, which becomes an empty list.
        return directory.listFiles()?.toList() ?: emptyList()
    }
}
