package download.storage

import android.app.Application
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES

/**
 * Фабрика-создатель файловой системы. Билд-версия определяет с чем мы собираемя работать:
 * новой файловой системой [MediaStoreFileStorage] или устаревшей [LegacyFileStorage]
 *
 * @param context требуется для использования [ContentResolver]
 */
internal class FileStorageFactory(private val context: Application) {

    fun createStorage(): FileStorage {
        // From Android 10 (Q), shared files go through MediaStore Downloads. Earlier releases
        // write to the file system directly.
        return if (SDK_INT >= VERSION_CODES.Q) {
            MediaStoreFileStorage(context)
        } else {
            LegacyFileStorage(context)
        }
    }
}
