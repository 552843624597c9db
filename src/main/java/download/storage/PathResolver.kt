/*
 * Builds a folder path relative to a start directory by walking up the file's parent folders.
 */
package download.storage

import android.os.Environment
import java.io.File

class PathResolver(private val file: File) {

    fun resolvePath(startDirectory: String = Environment.DIRECTORY_DOWNLOADS): String {
        var parent = file.parentFile
        val path = StringBuilder()

        // Example: for /storage/Download/docs/a.pdf the loop adds "/docs" and stops at Download,
        // giving "Download/docs/". With no matching ancestor it stops at the blank-named root, so
        // /a/b/x.pdf gives "Download/a/b/".
        while (parent != null) {
            if (parent.name == startDirectory) break

            if (parent.name.isBlank()) break

            path.insert(0, parent.name)
            path.insert(0, File.separator)

            parent = parent.parentFile
        }

        path.insert(0, startDirectory)
        path.append(File.separator)

        return path.toString()
    }
}
