package host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileNotFoundException

/**
 * Stand-in for Android's media provider (part of the device, not of Robolectric) under the `media` authority, with
 * just what the app's MediaStoreFileStorage asks of MediaStore.Downloads: insert, query, update and delete by
 * `COLUMN = ?` / `COLUMN REGEXP ?` terms joined by `and`, ordered by _ID, and openFile for the app writing an item
 * or a viewer reading it. Rows are kept in memory; an item's file is `media/RELATIVE_PATH/DISPLAY_NAME` under the
 * app's cache dir.
 */
class MediaStoreStandIn : ContentProvider() {

    private val rows = mutableListOf<MutableMap<String, Any?>>()
    private var nextId = 1L

    override fun onCreate() = true

    /** The item's rows: the collection's that match [selection] (all of them for an item's URI, if its id's). */
    private fun matching(uri: Uri, selection: String?, args: Array<out String>?): List<MutableMap<String, Any?>> {
        val id = uri.lastPathSegment?.toLongOrNull()
        val terms = selection?.split(Regex("\\s+and\\s+", RegexOption.IGNORE_CASE)).orEmpty()
        return rows.filter { row ->
            (id == null || row[MediaColumns._ID] == id) && terms.withIndex().all { (i, term) ->
                val (column, op) = term.trim().split(Regex("\\s+"))
                val value = row[column]?.toString() ?: ""
                if (op.equals("REGEXP", true)) Regex(args!![i]).matches(value) else value == args!![i]
            }
        }
    }

    private fun file(row: Map<String, Any?>): File = File(RuntimeEnvironment.getApplication().cacheDir,
        "media/${row[MediaColumns.RELATIVE_PATH] ?: ""}/${row[MediaColumns.DISPLAY_NAME]}")

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = mutableMapOf<String, Any?>(MediaColumns._ID to nextId++)
        values?.keySet()?.forEach { row[it] = values.get(it) }
        row[MediaColumns.DATA] = file(row).absolutePath
        rows += row
        return ContentUris.withAppendedId(uri, row[MediaColumns._ID] as Long)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
                       sortOrder: String?): Cursor {
        val found = matching(uri, selection, selectionArgs).sortedBy { it[MediaColumns._ID] as Long }
            .let { if (sortOrder?.contains("DESC", true) == true) it.reversed() else it }
        val columns = projection ?: arrayOf(MediaColumns._ID, MediaColumns.DISPLAY_NAME, MediaColumns.RELATIVE_PATH)
        return MatrixCursor(columns).apply { found.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val found = matching(uri, selection, selectionArgs)
        found.forEach { row -> values?.keySet()?.forEach { row[it] = values.get(it) } }
        return found.size
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val found = matching(uri, selection, selectionArgs)
        found.forEach { file(it).delete() }
        rows.removeAll(found)
        return found.size
    }

    override fun getType(uri: Uri): String? = matching(uri, null, null).firstOrNull()?.get(MediaColumns.MIME_TYPE) as String?

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val row = matching(uri, null, null).singleOrNull() ?: throw FileNotFoundException(uri.toString())
        val file = file(row).apply { parentFile?.mkdirs() }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    companion object {
        /** Registers the stand-in for the `media` authority, unless this start's is already there. */
        @JvmStatic
        fun register() {
            val resolver = RuntimeEnvironment.getApplication().contentResolver
            val running = resolver.acquireContentProviderClient(MediaStore.AUTHORITY)?.use { it.localContentProvider }
            if (running !is MediaStoreStandIn) Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        }
    }
}
