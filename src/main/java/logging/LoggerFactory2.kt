/*
 * Chooses the Timber tree: a file logger for the dev and inst flavors or for debuggable builds,
 * and SilentLogTree otherwise.
 */
package logging

import android.content.Context
import app.logging.FileLogTree
import app.logging.LogsDirectory
import app.logging.SilentLogTree
import timber.log.Timber
import java.io.File

class LoggerFactory2 {

    /**
     * Logs go to a logs folder under the app's external files directory. When that directory is
     * unavailable, getExternalFilesDir returns null and LogsDirectory receives null.
     */
    private fun createFileLogger(applicationContext: Context): FileLogTree = FileLogTree(
        LogsDirectory(applicationContext.getExternalFilesDir(null)?.let { File(it.toString() + "/logs") })
    )

    fun createLogger(
        flavor: String,
        debuggable: Boolean,
        applicationContext: Context
    ): Timber.Tree = when {
        flavor == "dev" || flavor == "inst" || debuggable -> {
            createFileLogger(applicationContext)
        }
        else -> SilentLogTree()
    }
}
