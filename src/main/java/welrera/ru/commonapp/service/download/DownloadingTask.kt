/*
 * Pairs a download's Disposable with its latest FileEvent, which can be replaced.
 */
package welrera.ru.commonapp.service.download

import io.reactivex.disposables.Disposable
import app.files.FileEvent

data class DownloadingTask(val disposable: Disposable, var state: FileEvent)
