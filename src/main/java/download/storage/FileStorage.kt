/*
 * Contract for saving files to shared storage and finding them again, implemented both with plain
 * java.io files and with MediaStore.
 */
package download.storage

import java.io.File
import java.io.IOException

interface FileStorage {

    fun createDirectory(directory: File)

    @Throws(IOException::class)
    fun copyToExternal(internalStorageFile: File, externalStorageFile: File): File

    fun findFile(folder: File, fileName: String): File?

    fun usesLegacyStorage(): Boolean

    fun exists(file: File): Boolean

}
