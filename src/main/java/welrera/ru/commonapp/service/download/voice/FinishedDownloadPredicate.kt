/*
 * Keeps only the final download events, a ready file or a download error, and drops in-progress
 * updates.
 */
package welrera.ru.commonapp.service.download.voice

import app.files.DownloadError
import app.files.FileEvent
import app.files.FileReadyEvent

internal object FinishedDownloadPredicate : Function1<FileEvent, Boolean> {
    override fun invoke(downloadEvent: FileEvent): Boolean {
        return downloadEvent is FileReadyEvent || downloadEvent is DownloadError
    }
}
