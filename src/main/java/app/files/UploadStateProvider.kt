/*
 * Exposes a stream of FilesResultEvent values for observing upload states.
 */
package app.files

import io.reactivex.Observable
import welrera.ru.bl.files.impl.FilesResultEvent

interface UploadStateProvider {

    fun getUploadStates(): Observable<FilesResultEvent>

}
