/*
 * Deletes the voice subfolder of the app cache at most once per instance. The flag is set before
 * the deletion and the method is synchronized, so repeated or concurrent calls do nothing more.
 */
package welrera.ru.commonapp.ui.chat.messages.view.voice

import android.app.Application
import app.files.FileUtil
import java.io.File

class VoiceCacheCleaner(private val application: Application) {

    private var cacheCleared = false

    @Synchronized
    fun clearCache() {
        if (!cacheCleared) {
            cacheCleared = true
            val cacheDirectory = File(application.cacheDir, "voice")
            FileUtil.deleteRecursively(cacheDirectory, false)
        }
    }
}
